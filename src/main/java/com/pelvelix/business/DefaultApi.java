/*
 * Issues a GET to ApiConfig.couponListPath through HttpRequests.postFormWithCode, passing request
 * code, parameters and callback through unchanged.
 */
package com.pelvelix.business;

import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

public class DefaultApi {
    public void listDefault(int requestCode, HashMap<String, Object> params, ResultCallback callback, Object... objects) {
        HttpRequests.postFormWithCode(requestCode, ApiConfig.couponListPath, params, callback, objects);
    }
}
