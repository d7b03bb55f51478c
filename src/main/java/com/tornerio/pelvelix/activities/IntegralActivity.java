/*
 * Opens the points center page in the base web view activity, exposes a PointJSInterface tied to
 * this activity to the page, and turns on refresh.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;

import com.tornerio.pelvelix.JSInterface.PointJSInterface;
import com.tornerio.pelvelix.base.activity.BaseWebViewActivity;
import com.pelvelix.utils.ApiConfig;

public class IntegralActivity extends BaseWebViewActivity {
    /**
     * The page path is appended directly to wechatResUrl, so that base must end with a slash.
     */
    private String url = ApiConfig.wechatResUrl + "score_activity/html/score_center.html";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("积分中心");
        setUmengName("积分中心");
    }

    @Override
    protected Object getJavaScriptInterface() {
        // Each call returns a new interface object holding this activity.
        return new PointJSInterface(this);
    }

    @Override
    protected String getInitUrl() {
        return url;
    }

    @Override
    protected boolean isRefreshEnable() {
        // Returning true asks the base class to allow refreshing this page.
        return true;
    }
}
