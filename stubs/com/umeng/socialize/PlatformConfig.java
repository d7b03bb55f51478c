/*
 * Stand-in for the Umeng share SDK's PlatformConfig (not served by any registry). The keys are
 * not kept: the stand-in share service reaches no platform.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setSinaWeibo(String key, String secret) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }
}
