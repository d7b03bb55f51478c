/*
 * Requests the coupon list as a GET to /app/coupon/list.do; HttpRequests.postFormWithCode puts the
 * parameters in the query string.
 */
package com.pelvelix.business;

import com.pelvelix.callback.ResultCallback;

import java.util.HashMap;

public class CouponApi {


    public void listCoupons(int requestCode, HashMap<String, Object> params, ResultCallback callback, Object... objects) {
        HttpRequests.postFormWithCode(requestCode, "/app/coupon/list.do", params, callback, objects);
    }

}
