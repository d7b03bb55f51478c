/*
 * Store listing by area, forwarded to LegacyHttpUtils.requestWithBase.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 门店等其他请求
 */
public class OtherBiz {

    public OtherBiz() {
    }

    /**
     * 各区域下的门店
     */
    public void getStoreList(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        // args are passed through unchanged.
        LegacyHttpUtils.requestWithBase(requestCode, ApiConfig.areaStoreListPath, params, callback, args);
    }
}
