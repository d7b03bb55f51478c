/*
 * Favourites list and removal requests, both forwarding their arguments unchanged to
 * LegacyHttpUtils.request with the matching ApiConfig path.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 收藏请求
 */
public class CollectionBiz {

    public CollectionBiz() {
    }

    public void getCollectionList(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.request(requestCode, ApiConfig.collectionQueryPath, params, callback);
    }

    public void deleteCollection(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.request(requestCode, ApiConfig.collectionRemovePath, params, callback);
    }
}
