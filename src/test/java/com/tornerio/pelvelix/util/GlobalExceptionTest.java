package com.tornerio.pelvelix.util;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.tornerio.pelvelix.base.Utils.SPHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A plain Application: the tested code needs no app start-up (push, crash handler). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalExceptionTest {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void a_crash_is_logged_for_the_next_start_and_passed_on() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final Throwable[] passedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                passedOn[0] = e;
            }
        });

        GlobalException.getInstance().init(context);
        assertSame(GlobalException.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        RuntimeException crash = new IllegalStateException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, passedOn[0]);
        String errorMsg = SPHelper.getData(context, "ERROR_MSG");
        assertTrue(errorMsg, errorMsg.contains("java.lang.IllegalStateException: boom"));
    }
}
