/*
 * A single batch request that marks every message read, forwarding its arguments to
 * LegacyHttpUtils.request.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 优惠消息请求
 */
public class DiscountBiz {

    public DiscountBiz() {
    }

    /**
     * 把消息全部标为已读
     */
    public void resetMessageStatus(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        // args are passed through unchanged after the callback.
        LegacyHttpUtils.request(requestCode, ApiConfig.messageBatchUpdatePath, params, callback, args);
    }
}
