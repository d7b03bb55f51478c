/*
 * Cart requests for list, delete, count update and add, each also reachable under an alias name.
 * Every method forwards the caller's request code, params and callback to LegacyHttpUtils. List
 * and delete use requestWithBase, while count update and add use request.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.RequestCallback;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 购物车请求
 */
public class CarBiz {

    /**
     * Removes cart lines by item id ("items" = ids joined with "_"). ApiConfig has no entry; this
     * is the first-version name beside listVersion2/resetVersion2/delVersion2.
     */
    private static final String cartDelPath = "/app/cart/del.do";

    public CarBiz() {
    }

    /**
     * 购物车列表（分页）
     */
    public void requestCarList(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.requestWithBase(requestCode, ApiConfig.cartListPath, params, callback);
    }

    public void loadCarGoods(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        // Alias of requestCarList.
        requestCarList(requestCode, params, callback);
    }

    /**
     * 删除购物车商品
     */
    public void deleteCarItems(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        // Uses the class's own path constant rather than ApiConfig; params should carry "items".
        LegacyHttpUtils.requestWithBase(requestCode, cartDelPath, params, callback);
    }

    public void deleteGoods(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        // Alias of deleteCarItems.
        deleteCarItems(requestCode, params, callback);
    }

    /**
     * 修改购物车商品数量
     */
    public void updateCarItemCount(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.request(requestCode, ApiConfig.cartResetPath, params, callback);
    }

    public void resetCartCount(int requestCode, HashMap<String, String> params, RequestCallback callback) {
        // Alias of updateCarItemCount; passing RequestCallback here compiles only because it is a
        // ResultCallback type.
        updateCarItemCount(requestCode, params, callback);
    }

    /**
     * 加入购物车
     */
    public void addGoodsToCar(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.request(requestCode, ApiConfig.cartAddPath, params, callback);
    }

    public void addToCart(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        // Alias of addGoodsToCar.
        addGoodsToCar(requestCode, params, callback);
    }
}
