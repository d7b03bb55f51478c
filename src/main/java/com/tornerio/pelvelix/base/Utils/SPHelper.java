package com.tornerio.pelvelix.base.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具
 * <p>
 * Uses the same file as com.pelvelix.utils.PrefsUtil ("deliver_sp_file.xml"), because several keys
 * (LOGIN_INFO_ABC, ERROR_MSG, msg_push, SWITCH_TO_SHOPPING_CART, ORDER_RESULT_KEY and the device
 * token) are written through one class and read through the other.
 */
public class SPHelper {

    private static final String SP_FILE_NAME = "deliver_sp_file.xml";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串
     */
    public static void saveData(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    /**
     * 保存boolean，与saveDataAsBoolean相同
     */
    public static void saveData(Context context, String key, boolean value) {
        saveDataAsBoolean(context, key, value);
    }

    public static void saveDataAsBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * 读取字符串，没有时返回""（同PrefsUtil.getString2）
     */
    public static String getData(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    /**
     * 读取boolean，没有时返回false
     */
    public static boolean getDataAsBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }
}
