/*
 * Checks that SPHelper and PrefsUtil read and write the same stored preferences, so a value put
 * through either one is read back through the other, for both strings and booleans.
 */
package com.tornerio.pelvelix.base.Utils;

import android.app.Application;
import android.content.Context;

import com.pelvelix.utils.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A plain Application: the tested code needs no app start-up (push, crash handler). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void a_value_saved_through_SPHelper_is_read_through_PrefsUtil() {
        SPHelper.saveData(context, "LOGIN_INFO_ABC", "{\"token\":\"t1\"}");
        assertEquals("{\"token\":\"t1\"}", PrefsUtil.getString(context, "LOGIN_INFO_ABC"));
    }

    @Test
    public void a_value_saved_through_PrefsUtil_is_read_through_SPHelper() {
        PrefsUtil.putString(context, "ERROR_MSG", "crash text");
        assertEquals("crash text", SPHelper.getData(context, "ERROR_MSG"));
        PrefsUtil.remove(context, "ERROR_MSG");
        // A removed key reads back through SPHelper as an empty string, not null.
        assertEquals("", SPHelper.getData(context, "ERROR_MSG"));
    }

    @Test
    public void booleans_round_trip_under_both_names() {
        // A boolean key that was never saved reads as false.
        assertFalse(SPHelper.getDataAsBoolean(context, "flag"));
        // saveData with a boolean argument and saveDataAsBoolean write the value that
        // getDataAsBoolean reads.
        SPHelper.saveData(context, "flag", true);
        assertTrue(SPHelper.getDataAsBoolean(context, "flag"));
        SPHelper.saveDataAsBoolean(context, "flag", false);
        assertFalse(SPHelper.getDataAsBoolean(context, "flag"));
        PrefsUtil.putBoolean(context, "flag2", true);
        assertTrue(SPHelper.getDataAsBoolean(context, "flag2"));
    }
}
