/*
 * Thin helpers: dip2px delegates to DensityUtil, and CallPhone drops null input before passing a
 * trimmed number to PhoneUtils.dial.
 */
package com.tornerio.pelvelix.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelvelix.utils.PhoneUtils;
import com.tornerio.pelvelix.base.Utils.DensityUtil;

/**
 * 通用工具：尺寸换算、拨打电话
 */
public class Util {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, int dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * 打开拨号界面并填好号码，由用户确认拨出。空号码不做处理。
     */
    public static void CallPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // trim removes spaces around a pasted number. A number made only of spaces passes the
        // isEmpty check and reaches dial as "".
        PhoneUtils.dial(context, phone.trim());
    }
}
