/*
 * Forwards to ToastUtil, so these toasts share its single reused Toast.
 */
package com.tornerio.pelvelix.base.Utils;

import android.content.Context;

/**
 * 静态Toast，供没有BaseActivity的地方（适配器、自定义View）使用
 */
public class ToastHelper {

    public static void show(Context context, String msg) {
        ToastUtil.toast(context, msg);
    }
}
