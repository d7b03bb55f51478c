/*
 * Stand-in for the Umeng share SDK's UMShareConfig (not served by any registry).
 * Nothing signs in (see UMShareAPI), so the switch is not kept.
 */
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
