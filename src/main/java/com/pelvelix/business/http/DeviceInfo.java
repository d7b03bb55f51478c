package com.pelvelix.business.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pelvelix.utils.PhoneUtils;

/**
 * 设备/应用信息：渠道与版本
 * <p>
 * The request code reads the same values under several names: getPlatform, getChannel and
 * getPlatformId all give the channel (sent as plat = "andr_" + channel); getVersionCode and
 * getAppVersionCode both give the versionCode of the installed package.
 */
public class DeviceInfo {

    /**
     * The channel is the application meta-data of this name, as Umeng reads it.
     */
    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";

    /**
     * 渠道名；清单里没有时为""
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(CHANNEL_META_KEY) != null) {
                return String.valueOf(metaData.get(CHANNEL_META_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPlatform(Context context) {
        return getChannel(context);
    }

    public static String getPlatformId(Context context) {
        return getChannel(context);
    }

    /**
     * 版本号；取不到时为0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = PhoneUtils.getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    /**
     * 版本名；取不到时为""
     */
    public static String getVersionName(Context context) {
        return PhoneUtils.getVersionName(context);
    }
}
