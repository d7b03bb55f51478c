/*
 * Shows the service agreement page in the shared web view, loading ApiConfig.serviceHtmlUrl and
 * returning no JavaScript interface object. The title and the analytics name are set on creation.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;

import com.tornerio.pelvelix.base.activity.BaseWebViewActivity;
import com.pelvelix.utils.ApiConfig;

/**
 * Description:服务协议  <br/>
 */
public class AgreementActivity extends BaseWebViewActivity{

    @Override
    protected Object getJavaScriptInterface() {
        return null;
    }

    @Override
    protected String getInitUrl() {
        return ApiConfig.serviceHtmlUrl;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("用户服务协议");
        setUmengName("用户服务协议");
    }
}
