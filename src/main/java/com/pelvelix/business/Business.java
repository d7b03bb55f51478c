/*
 * Points requests that forward their arguments to LegacyHttpUtils; the query uses requestWithBase
 * and sign-in uses request.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 积分请求
 */
public class Business {

    public Business() {
    }

    /**
     * 查询积分
     */
    public void getIntegral(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        // args are passed on as given, after the callback.
        LegacyHttpUtils.requestWithBase(requestCode, ApiConfig.selectIntegralPath, params, callback, args);
    }

    /**
     * 签到领积分
     */
    public void signIn(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        LegacyHttpUtils.request(requestCode, ApiConfig.signInIntegralPath, params, callback, args);
    }
}
