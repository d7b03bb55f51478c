/*
 * Queries the newest app version through LegacyHttpUtils.requestWithBase.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 系统请求
 */
public class SystemBiz {

    public SystemBiz() {
    }

    /**
     * 查询最新版本
     */
    public void request(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        // params and callback pass straight through.
        LegacyHttpUtils.requestWithBase(requestCode, ApiConfig.queryVersionPath, params, callback);
    }
}
