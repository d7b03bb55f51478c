/*
 * Keeps one Activity in a public static field that any code can read or replace.
 */
package com.pelvelix.utils;

import android.app.Activity;

public class ActivityHolder {
    public static Activity activity;
}
