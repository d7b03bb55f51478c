/*
 * Web page for points redemption, loading an intent-supplied URL or a default page, exposing
 * PointJSInterface to its scripts and opening the redemption-history page from the menu button.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tornerio.pelvelix.JSInterface.PointJSInterface;
import com.tornerio.pelvelix.base.activity.BaseWebViewActivity;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.LogUtils;

public class PointActivity extends BaseWebViewActivity {

    private String url = ApiConfig.wechatResUrl + "score_activity/html/index.html";

    private String getUrl="";
    @Override
    protected String getInitUrl() {
        // A non-empty "url" extra overrides the default page.
        getUrl = getIntent().getStringExtra("url");
        String urlStr;
        if (!TextUtils.isEmpty(getUrl)) {
            LogUtils.logError(TAG, "getUrl:"+getUrl );
            urlStr = getUrl;
        } else {
            urlStr = url;
        }
        return urlStr;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("积分兑换");
        setUmengName("积分兑换");
    }
    @Override
    protected void onMenuEditBtnClick() {
        super.onMenuEditBtnClick();
        // Opens the history page in a separate WebViewActivity, passing its title and URL as
        // extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "兑换记录");
        intent.putExtra("url", ApiConfig.wechatResUrl + "score_activity/html/score_detail.html");
        startActivity(intent);
    }

    @Override
    protected boolean isRefreshEnable() {
        // Returning true turns on the base class's refresh behaviour for this page.
        return true;
    }

    @Override
    protected Object getJavaScriptInterface() {
        return new PointJSInterface(this);
    }
}
