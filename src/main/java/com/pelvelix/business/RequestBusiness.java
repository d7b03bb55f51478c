/*
 * Marks a single message read through LegacyHttpUtils.request at the message update path.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 消息请求
 */
public class RequestBusiness {

    public RequestBusiness() {
    }

    /**
     * 把一条消息（params id）标为已读；callback may be null.
     */
    public void request(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        // The callback and args are forwarded as given.
        LegacyHttpUtils.request(requestCode, ApiConfig.messageUpdatePath, params, callback, args);
    }
}
