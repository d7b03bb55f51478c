/*
 * Validates form input: names against a fixed character pattern, and mobile numbers through
 * PhoneUtils.
 */
package com.tornerio.pelvelix.util;

import android.text.TextUtils;

import com.pelvelix.utils.PhoneUtils;

import java.util.regex.Pattern;

/**
 * 表单输入校验
 */
public class TextValidate {

    /**
     * 收货人：只能包含中文、英文、下划线、中划线
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z_\\-]+$");

    /**
     * Null and empty input fail before the pattern runs. Spaces and digits are not allowed, so "张三
     * A" and "Tom2" both fail.
     */
    public static boolean isName(String name) {
        return !TextUtils.isEmpty(name) && NAME.matcher(name).matches();
    }

    public static boolean isMobileNO(String mobile) {
        return PhoneUtils.isPhoneNumber(mobile);
    }
}
