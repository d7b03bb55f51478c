/*
 * Order requests that forward to LegacyHttpUtils: re-payment uses request, while delete and
 * re-order goods use requestWithBase.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 订单请求
 */
public class OrderBiz {

    public OrderBiz() {
    }

    /**
     * 订单再次支付，args[0] = 支付方式（"0" 支付宝，"1" 微信）
     */
    public void requestPay(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        // The payment type arrives only through args; this method does not check it.
        LegacyHttpUtils.request(requestCode, ApiConfig.orderRePayPath, params, callback, args);
    }

    /**
     * 删除订单
     */
    public void requestDelete(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.requestWithBase(requestCode, ApiConfig.orderDelPath, params, callback);
    }

    /**
     * 再来一单的商品，args[0] = orderId
     */
    public void requestGoodsInfo(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        // The order id is given in args, not in params.
        LegacyHttpUtils.requestWithBase(requestCode, ApiConfig.againVersionPath, params, callback, args);
    }
}
