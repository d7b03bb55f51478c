/*
 * Sends store borrow and consult requests as GETs through HttpRequests.postFormWithCode, so every
 * parameter, including the added platform, version and token fields, travels in the query string.
 */
package com.pelvelix.business;

import com.pelvelix.callback.ResultCallback;

import java.util.HashMap;

public class StoreOpenApi {

    /**
     * 借货
     */
    public void borrow(int requestCode, HashMap<String, Object> params, ResultCallback callback, Object... objects) {
        HttpRequests.postFormWithCode(requestCode, "/app/store/open/borrow.do", params, callback, objects);
    }

    public void consult(int requestCode, HashMap<String, Object> params, ResultCallback callback, Object... objects) {
        HttpRequests.postFormWithCode(requestCode, "/app/store/open/consult.do", params, callback, objects);
    }


}
