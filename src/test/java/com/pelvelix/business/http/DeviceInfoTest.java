package com.pelvelix.business.http;

import android.app.Application;
import android.content.Context;

import com.pelvelix.utils.PhoneUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** A plain Application: the tested code needs no app start-up (push, crash handler). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {

    @Test
    public void the_names_for_one_value_agree() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(DeviceInfo.getChannel(context), DeviceInfo.getPlatform(context));
        assertEquals(DeviceInfo.getChannel(context), DeviceInfo.getPlatformId(context));
        assertEquals(DeviceInfo.getVersionCode(context), DeviceInfo.getAppVersionCode(context));
        // PhoneUtils gives the same version as text
        assertEquals(String.valueOf(DeviceInfo.getVersionCode(context)), PhoneUtils.getVersionCode(context));
        assertEquals(DeviceInfo.getVersionName(context), PhoneUtils.getVersionName(context));
    }
}
