package com.tornerio.pelvelix.base.activity;

import android.webkit.WebView;

/**
 * 网页界面的基类：持有页面的WebView
 * <p>
 * The JS interfaces (BaseJSInterface) take the WebView through getWebView() when they are built,
 * to run script on the page later. BaseWebViewActivity finds and sets it up.
 */
public abstract class BasePullToRefreshWebViewActivity extends BaseActivity {

    protected WebView mWebView;

    public WebView getWebView() {
        return mWebView;
    }
}
