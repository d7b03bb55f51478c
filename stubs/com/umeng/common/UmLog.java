/*
 * Stand-in for Umeng's com.umeng.common.UmLog (in no artifact any registry serves): writes to
 * the Android log.
 */
package com.umeng.common;

import android.util.Log;

public class UmLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
