/*
 * Stand-in for the Umeng share SDK's UMShareConfig (not served by any registry).
 */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean mNeedAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        mNeedAuthOnGetUserInfo = need;
        return this;
    }
}
