/*
 * Address requests that forward the caller's request code, params and callback unchanged to
 * LegacyHttpUtils. The list request goes through requestWithBase; add and edit go through request.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 收货地址请求
 */
public class AddressBiz {

    public AddressBiz() {
    }

    public void getAddressList(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.requestWithBase(requestCode, ApiConfig.addressListPath, params, callback);
    }

    public void addAddress(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.request(requestCode, ApiConfig.addressAddPath, params, callback);
    }

    /**
     * 修改地址（与设置默认地址同一接口）
     */
    public void editAddress(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        // One path serves both editing an address and setting the default.
        LegacyHttpUtils.request(requestCode, ApiConfig.addressResetPath, params, callback);
    }
}
