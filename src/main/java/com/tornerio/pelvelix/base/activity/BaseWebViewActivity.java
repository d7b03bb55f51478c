package com.tornerio.pelvelix.base.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornerio.pelvelix.base.R;
import com.pelvelix.baselib.util.WebViewLinks;
import com.pelvelix.utils.PhoneUtils;

/**
 * WEB页面基类
 * <p>
 * Loads getInitUrl() into the WebView of item_base_webview, exposes getJavaScriptInterface() to
 * the page as "pelvelix", shows ll_loading_error when the page cannot load (btn_retry reloads),
 * and pulls to refresh when isRefreshEnable(). The back key goes back in the page history first.
 */
public abstract class BaseWebViewActivity extends BasePullToRefreshWebViewActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Name of the JS interface object on the page (window.pelvelix).
     */
    private static final String JS_INTERFACE_NAME = "pelvelix";

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mLoadingError;
    private boolean loadFailed;

    /**
     * 获取加载url
     */
    protected abstract String getInitUrl();

    /**
     * webview增加的JS对象，可为空
     */
    protected abstract Object getJavaScriptInterface();

    /**
     * 是否可以下拉刷新，默认不可以
     */
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.item_base_webview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mWebView = (WebView) findViewById(R.id.wv_base);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mLoadingError = findViewById(R.id.ll_loading_error);

        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        mSwipeRefreshLayout.setEnabled(isRefreshEnable());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initWebView();
    }

    /**
     * 初始化webview：开启JS、注册JS对象、监听加载
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Asked for after mWebView is set, so an interface built here can take it from getWebView().
        Object jsInterface = getJavaScriptInterface();
        if (jsInterface != null) {
            mWebView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = !PhoneUtils.isNetworkConnected(BaseWebViewActivity.this);
                if (isRefreshEnable()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showLoadError(loadFailed);
                if (isRefreshEnable()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            /**
             * Reported for the page itself, not for its images or scripts.
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                showLoadError(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onOverrideUrlLoading(url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient());

        String url = getInitUrl();
        if (TextUtils.isEmpty(url)) {
            showLoadError(true);
        } else {
            mWebView.loadUrl(url);
        }
    }

    /**
     * A link the page opens. Return true when it was handled here; by default a link on the first
     * page's host loads in the WebView, any other opens in the browser.
     */
    protected boolean onOverrideUrlLoading(String url) {
        WebViewLinks.open(mWebView, getInitUrl(), url, TAG);
        return true;
    }

    private void showLoadError(boolean show) {
        mLoadingError.setVisibility(show ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void reload() {
        String url = mWebView.getUrl();
        if (TextUtils.isEmpty(url)) {
            url = getInitUrl();
        }
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
