package com.tornerio.pelvelix;

import com.tornerio.pelvelix.app.UIApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The manifest's application (UIApplication) as the tests run it (robolectric.properties names it):
 * the same app, plus the harness's start and end of each test. Robolectric keeps one process for
 * all the tests, so what a test's app leaves running (timers, requests in flight, screens) would
 * otherwise reach the next test.
 */
public class HarnessApplication extends UIApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHarness.track(this);
    }

    @Override
    public void beforeTest(Method method) {
        AppHarness.beginTest();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        AppHarness.endTest();
    }
}
