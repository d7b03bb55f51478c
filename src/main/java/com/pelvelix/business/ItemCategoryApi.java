/*
 * Fetches item categories with a GET to /app/item/open/category.do; HttpRequests.postFormWithCode
 * puts the parameters in the query string.
 */
package com.pelvelix.business;

import com.pelvelix.callback.ResultCallback;

import java.util.HashMap;

public class ItemCategoryApi {

    public void listCategories(int requestCode, HashMap<String, Object> params, ResultCallback callback, Object... objects) {
        HttpRequests.postFormWithCode(requestCode, "/app/item/open/category.do", params, callback, objects);
    }


}
