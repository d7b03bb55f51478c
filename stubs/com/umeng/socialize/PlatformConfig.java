/*
 * Stand-in for the Umeng share SDK's PlatformConfig (not served by any registry). The keys are
 * kept only: the stand-in share service reaches no platform.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sSinaKey;
    private static String sSinaSecret;
    private static String sSinaRedirectUrl;

    public static void setWeixin(String id, String secret) {
        sWeixinId = id;
        sWeixinSecret = secret;
    }

    public static void setSinaWeibo(String key, String secret) {
        setSinaWeibo(key, secret, null);
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        sSinaKey = key;
        sSinaSecret = secret;
        sSinaRedirectUrl = redirectUrl;
    }
}
