package com.tornerio.pelvelix.base.Utils;

import android.content.Context;

import com.pelvelix.utils.PrefsUtil;

/**
 * SharedPreferences工具
 * <p>
 * Goes through com.pelvelix.utils.PrefsUtil and its file ("deliver_sp_file.xml"), because several keys
 * (LOGIN_INFO_ABC, ERROR_MSG, msg_push, SWITCH_TO_SHOPPING_CART, ORDER_RESULT_KEY and the device
 * token) are written through one class and read through the other.
 */
public class SPHelper {

    private static final String SP_FILE_NAME = "deliver_sp_file.xml";

    /**
     * 保存字符串
     */
    public static void saveData(Context context, String key, String value) {
        PrefsUtil.putString(context, key, value);
    }

    /**
     * 保存boolean，与saveDataAsBoolean相同
     */
    public static void saveData(Context context, String key, boolean value) {
        saveDataAsBoolean(context, key, value);
    }

    public static void saveDataAsBoolean(Context context, String key, boolean value) {
        PrefsUtil.putBoolean(context, key, value);
    }

    /**
     * 读取字符串，没有时返回""（同PrefsUtil.getString）
     */
    public static String getData(Context context, String key) {
        return PrefsUtil.getString(context, key);
    }

    /**
     * 读取boolean，没有时返回false
     */
    public static boolean getDataAsBoolean(Context context, String key) {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
