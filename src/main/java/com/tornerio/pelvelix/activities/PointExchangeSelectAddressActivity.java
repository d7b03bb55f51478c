/*
 * Opens the prize address page under ApiConfig.wechatResUrl in a web view and exposes a
 * SelectedAddressJsInterface bound to this activity to the page script. PointExchangeActivity
 * starts it with request code 1001 and expects an OK result that carries an AwardsShowDialogData
 * under "data".
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;

import com.tornerio.pelvelix.JSInterface.SelectedAddressJsInterface;
import com.tornerio.pelvelix.base.activity.BaseWebViewActivity;
import com.pelvelix.utils.ApiConfig;

public class PointExchangeSelectAddressActivity extends BaseWebViewActivity {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("设置地址");

    }

    @Override
    protected Object getJavaScriptInterface() {
        return new SelectedAddressJsInterface(this);
    }

    @Override
    protected String getInitUrl() {
        return ApiConfig.wechatResUrl + "prize/src/html/address.html";
    }

}
