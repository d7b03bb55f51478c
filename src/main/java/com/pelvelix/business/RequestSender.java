package com.pelvelix.business;

import com.pelvelix.callback.ResultCallback;

import java.util.HashMap;

/**
 * Sends params as a GET query to path; the callback gets code 200 and the raw body in
 * getResponse() (or -478 when the request fails).
 */
public class RequestSender {

    public static void sendRequest(int requestCode, String path, HashMap<String, Object> params, ResultCallback callback) {
        HttpRequests.postFormWithCode(requestCode, path, params, callback);
    }
}
