/*
 * Small static Android helpers for starting the dialer and location settings, reading screen width
 * and whether there is a navigation bar, checking connectivity, reading the app's own version and
 * validating mobile numbers. The methods share no state; each reads what it needs from the Context
 * passed in. The differently named duplicates only forward to one implementation.
 */
package com.pelvelix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * 手机相关工具：拨号、屏幕、网络、版本、手机号校验
 */
public class PhoneUtils {

    /**
     * 11 digits starting with 1 (mainland mobile numbers).
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");

    // ---------- 拨号 ----------

    /**
     * Opens the dialer with the number filled in; the user places the call. call, callPhone and
     * dial all do this.
     */
    public static void dial(Context context, String phone) {
        // Any text becomes the tel: URI as is, so a null phone gives tel:null. ACTION_DIAL only
        // prefills the number, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A Context that is not an Activity has no task to join, and starting an activity from it
        // without FLAG_ACTIVITY_NEW_TASK throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void call(Context context, String phone) {
        dial(context, phone);
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    // ---------- 屏幕 ----------

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        // The display metrics of Resources follow the current configuration, so the width changes
        // with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the device shows a software navigation bar: the framework's
     * config_showNavigationBar, overridden by the qemu.hw.mainkeys property when it is set.
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier gives 0 when the framework has no such resource, which leaves the default
        // of false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure
            // there keeps the resource value.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String navBarOverride = (String) get.invoke(systemProperties, "qemu.hw.mainkeys");
            // In the override, "1" means hardware keys, so no bar, and "0" forces a bar; any other
            // value, including empty, keeps the resource value.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // no override
        }
        return hasNavigationBar;
    }

    // ---------- 网络 ----------

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo is null when there is no default network, and isConnected is false
        // while a network is still connecting.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * 打开系统定位设置
     */
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------- 版本 ----------

    /**
     * 版本名(versionName)，取不到时为""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A PackageInfo may lack versionName, so both a missing package and a null name give an
        // empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号(versionCode)的文字，取不到时为""
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * 上报用的版本：versionName
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---------- 手机号 ----------

    public static boolean isPhoneNumber(String phone) {
        // TextUtils.isEmpty covers null and empty input. matches() needs the whole string to fit,
        // so 12345678901 passes while a leading space, a +86 prefix or twelve digits fail.
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isPhone(String phone) {
        return isPhoneNumber(phone);
    }
}
