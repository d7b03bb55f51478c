/*
 * Thin wrappers that send cart requests: one goes through LegacyHttpUtils.requestWithBase with
 * String values, the other through HttpRequests.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

public class CartApi {


    public void delVersion(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... objects) {
        LegacyHttpUtils.requestWithBase(requestCode, "/app/cart/delVersion2.do", params, callback, objects);
    }

    /**
     * Sends a form-encoded POST to ApiConfig.cartAddPath; the request code comes back on the
     * callback's Result.
     */
    public void requestConfigured(int requestCode, HashMap<String, Object> params, ResultCallback callback, Object... objects) {
        HttpRequests.postJsonWithCode(requestCode, ApiConfig.cartAddPath, params, callback, objects);
    }


}
