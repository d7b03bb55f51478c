/*
 * Shared keys and WeChat credentials: the app id passed to WXAPIFactory, merchant number and API
 * key, plus two key strings.
 */
package com.tornerio.pelvelix.wxapi;

public class WXConstants {

    public static final String ORDER_RESULT = "ORDER_RESULT";

    public static final String APP_ID = "YOUR_WX_APP_ID";


    // 商户号
    public static final String MCH_ID = "YOUR_MCH_ID";


    // API密钥
    public static final String API_KEY = "YOUR_API_KEY";

    public static final String BUNDLE = "BUNDLE";
}
