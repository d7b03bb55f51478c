package com.tornerio.pelvelix.tinkerUtils;

import android.app.Application;
import android.content.Context;

import com.tornerio.pelvelix.tinker.UIApplicationLike;

/**
 * Set by UIApplicationLike.onBaseContextAttached. Under UIApplication only appLike is set (by
 * UIApplication.onCreate), for the older screens' Dagger components.
 */
public class SampleApplicationContext {
    public static Application application = null;
    public static Context context = null;
    public static UIApplicationLike appLike = null;
}
