package com.tornerio.pelvelix.tinkerUtils;

import android.app.Application;
import android.content.Context;

import com.tornerio.pelvelix.tinker.UIApplicationLike;

/**
 * Set by UIApplicationLike.onBaseContextAttached; null while another Application runs the app.
 */
public class SampleApplicationContext {
    public static Application application = null;
    public static Context context = null;
    public static UIApplicationLike appLike = null;
}
