/*
 * Shows the page from getInitUrl in a WebView, with or without a pull-to-refresh wrapper as chosen
 * by isRefreshEnable. The same hook picks the content layout, the view lookup and the refresh
 * calls. initWebView enables JavaScript and DOM storage, exposes the subclass's object to page
 * scripts as "pelvelix", and installs a client that sends every link to WebViewLinks. That client
 * records whether a main-frame load failed and, on failure, reloads up to five times before
 * showing the error view. The back key steps back through the page history before finishing the
 * activity.
 */
package com.pelvelix.baselib.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvelix.baselib.R;
import com.pelvelix.utils.PhoneUtils;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.baselib.util.WebViewLinks;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public abstract class BasePullToRefreshWebViewActivity extends BaseActivity
        implements PullToRefreshBase.OnRefreshListener {

    private WebView mWebView;
    private PullToRefreshWebView mPullToRefreshWebView;
    // Reloads attempted after a failed page load
    private int retryCounter;
    /**
     * Shown once the automatic reloads are spent, and hidden again after any successful load.
     */
    private View mLoadingError;
    private View mLoading;

    public WebView getmWebView() {
        return mWebView;
    }

    @Override
    protected void onActivityCreate() {
        if (isRefreshEnable()) {
            // In the refresh layout, wv_base is a PullToRefreshWebView whose inner view is the
            // WebView.
            mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.wv_base);
            mPullToRefreshWebView.setOnRefreshListener(this);
            mWebView = (WebView) mPullToRefreshWebView.getRefreshableView();
        } else {
            // In the no-refresh layout, wv_base is the WebView itself, so mPullToRefreshWebView
            // stays null. hideRefreshing and onPageFinished both check for that.
            mWebView = (WebView) findViewById(R.id.wv_base);
        }


        mLoadingError = findViewById(R.id.ll_loading_error);
        mLoading = findViewById(R.id.pb_loading);
        // The retry button is optional. Its reload does not reset retryCounter, so once the five
        // automatic reloads are used up, another failed load shows the error view right away.
        View btn_retry = findViewById(R.id.btn_retry);
        if (btn_retry != null) {
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWebView.reload();
                }
            });
        }
        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Destroys the WebView after the activity's own teardown.
            mWebView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; otherwise it finishes the activity.
        // Either way the key is consumed, and other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /** 默认支持下拉刷新 */
    protected boolean isRefreshEnable() {
        // Consulted in several places during the activity's life: for the layout, the view lookup
        // and each page callback. It should return the same value every time.
        return true;
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // Sets an almost fully transparent black background.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Returning null from getJavaScriptInterface exposes no object to the page.
        Object javaScriptInterface = getJavaScriptInterface();
        if (javaScriptInterface != null) {
            mWebView.addJavascriptInterface(javaScriptInterface, "pelvelix");
        }

        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Gives the WebView focus when it is pressed or released. Returning false still lets the
        // WebView handle the touch itself.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            // Failure state for the current load: set at page start, raised by main-frame errors
            // and read when the page finishes.
            public boolean loadFailed = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A load begun without a network connection counts as failed even if no error
                // callback follows.
                loadFailed = !PhoneUtils.isNetworkAvailable(BasePullToRefreshWebViewActivity.this);
                if (isRefreshEnable())
                    showRefreshing();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A failed finish reloads while fewer than five retries have run, so a page that
                // keeps failing is loaded six times in all before the error view replaces the
                // container. The early return leaves the refresh indicator running between
                // retries.
                if (loadFailed) {
                    if (retryCounter < 5) {
                        LogUtils.logInfo(TAG, "webView reload !");
                        mWebView.reload();
                        retryCounter++;
                        return;
                    } else {
                        mLoadingError.setVisibility(View.VISIBLE);
                        if (mPullToRefreshWebView != null) {
                            mPullToRefreshWebView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A good load clears the retry count, so a later failure gets five new
                    // retries.
                    retryCounter = 0;
                    mLoadingError.setVisibility(View.GONE);
                    if (mPullToRefreshWebView != null) {
                        mPullToRefreshWebView.setVisibility(View.VISIBLE);
                    }
                }
                if (isRefreshEnable())
                    hideRefreshing();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for images, scripts and other sub-resources are ignored; only a
                // main-frame failure marks the load as failed.
                if (!request.isForMainFrame())
                    return;
                loadFailed = true;
                if (isRefreshEnable())
                    hideRefreshing();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error responses only end the indicator. They do not set loadFailed, so an
                // error page counts as a successful load.
                if (isRefreshEnable())
                    hideRefreshing();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is passed to WebViewLinks with the start URL. Returning true
                // stops the WebView from loading the URL on its own.
                WebViewLinks.open(view, getInitUrl(), url, TAG);
                return true;
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(getInitUrl());
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        // A pull reloads the current page, not the start URL, so retry and failure handling apply
        // as for any load.
        mWebView.reload();
    }

    private final void showRefreshing() {
    }

    private final void hideRefreshing() {
        if (mPullToRefreshWebView != null) {
            mPullToRefreshWebView.onRefreshComplete();
        }
    }

    @Override
    protected int getContentLayoutId() {
        // Must match the view types cast in onActivityCreate for each value of isRefreshEnable.
        return isRefreshEnable() ? R.layout.item_base_webview2 : R.layout.item_base_webview_no_refresh;
    }

    protected abstract String getInitUrl();

    protected abstract Object getJavaScriptInterface();
}
