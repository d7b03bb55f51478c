/*
 * Checks for WeChat by asking the package manager for its package info. A missing package shows a
 * toast and makes install return true, so true means WeChat is not installed.
 */
package com.tornerio.pelvelix.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * 检查微信是否安装；没有安装时提示用户
 */
public class WeiXinNotInstall {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /**
     * @return true 表示没有安装微信（此时已提示用户），调用方应停止微信登录、支付或分享
     */
    public static boolean install(Activity activity) {
        try {
            // Flags 0 are enough here: only whether the lookup throws matters, not the info it
            // returns.
            activity.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return true;
        }
    }
}
