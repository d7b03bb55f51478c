/*
 * Shows getInitUrl in a WebView wrapped in a PullToRefreshWebView, where both pull-to-refresh and
 * the retry button reload the page. The WebViewClient marks a load as failed when the network is
 * down at page start or the main frame reports an error. On finish it then either reloads, up to
 * five times, or swaps in the error view and calls onLoadError. A clean load resets the retry
 * count and calls onLoadSuccess. Link clicks are handed to WebViewLinks.open, and the subclass's
 * JavaScript object, if any, is exposed to pages.
 */
package com.pelvelix.baselib.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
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
import com.pelvelix.entity.Result;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public abstract class BasePullToRefreshWebViewFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener {

    private PullToRefreshWebView mPullToRefreshWebView;
    private View mLoadingError;

    protected WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.item_base_webview2;
    }

    protected abstract String getInitUrl();

    protected abstract Object getJavaScriptInterface();

    @Override
    protected void onViewCreate(LayoutInflater inflater, View v) {
        mPullToRefreshWebView = (PullToRefreshWebView) v.findViewById(R.id.wv_base);
        mPullToRefreshWebView.setOnRefreshListener(this);
        // This inner WebView is the view every other method drives.
        mWebView = (WebView) mPullToRefreshWebView.getRefreshableView();
        mLoadingError = v.findViewById(R.id.ll_loading_error);
        View btnRetry = v.findViewById(R.id.btn_retry);
        if (btnRetry != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // retryCounter is not reset here, so after the error view has appeared, a
                    // failing retry shows it again at once instead of retrying five more times.
                    mWebView.reload();
                }
            });
        }
        initWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        if (mWebView != null)
            mWebView.reload();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed after super.onDestroy, which has already released the bus
        // subscription.
        super.onDestroy();
        if (mWebView != null)
            mWebView.destroy();
    }

    private void showRefreshing() {
    }

    private void hideRefreshing() {
        // Ends the pull indicator started by the user's pull gesture.
        mPullToRefreshWebView.onRefreshComplete();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // An alpha of 1 out of 255 makes the background almost fully transparent.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setDomStorageEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        Object object = getJavaScriptInterface();
        // Page scripts see the object under the name pelvelix; a null object exposes nothing.
        if (object != null)
            mWebView.addJavascriptInterface(object, "pelvelix");
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_DOWN:
                        // Gives the WebView focus on touch so page inputs can take keyboard input;
                        // returning false still leaves the event to the WebView.
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            // Reset at each page start, so every load is judged on its own.
            public boolean hasError = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onLoadStarted();
                LogUtils.logInfo(TAG, "WebView -- onPageStarted() url = " + url);
                // Being offline at page start marks the load as failed before any error callback.
                hasError = !PhoneUtils.isNetworkAvailable(getActivity());
                if (isRefreshEnable())
                    showRefreshing();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.logInfo(TAG, "WebView -- onPageFinished() url = " + url);
                if (hasError) {
                    // The first failed finish reloads and raises the counter from 0 to 1, and so
                    // on until five reloads bring it to 5; the next failed finish shows the error
                    // view. The early return leaves the refresh indicator up while retrying.
                    if (retryCounter < 5) {
                        LogUtils.logInfo(TAG, "webView reload !");
                        mWebView.reload();
                        retryCounter++;
                        return;
                    } else {
                        mLoadingError.setVisibility(View.VISIBLE);
                        mPullToRefreshWebView.setVisibility(View.GONE);
                        onLoadError();
                    }
                } else {
                    retryCounter = 0;
                    mLoadingError.setVisibility(View.GONE);
                    mPullToRefreshWebView.setVisibility(View.VISIBLE);
                    onLoadSuccess();
                }
                if (isRefreshEnable())
                    hideRefreshing();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.logInfo(TAG, "WebView -- onReceivedError();");
                // Errors in images, scripts or frames do not fail the page; only main-frame errors
                // count.
                if (!request.isForMainFrame())
                    return;
                hasError = true;
                if (isRefreshEnable())
                    hideRefreshing();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtils.logInfo(TAG, "WebView -- onReceivedHttpError();");
                // An HTTP error status on the main document, such as 404, also fails the load.
                if (!request.isForMainFrame())
                    return;
                hasError = true;
                if (isRefreshEnable())
                    hideRefreshing();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating by itself, so WebViewLinks.open
                // alone decides what happens to the link.
                WebViewLinks.open(view, getInitUrl(), url, TAG);
                return true;
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
        });

        // Loaded last, after both clients are set, so the first load's callbacks reach them.
        mWebView.loadUrl(getInitUrl());
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected void onLoadStarted() {
    }

    protected void onLoadError() {
    }

    protected void onLoadSuccess() {
    }

    public boolean isWebViewCanGoBack() {
        // mWebView is null until onViewCreate runs, so this returns false before then.
        return mWebView != null ? mWebView.canGoBack() : false;
    }

    public void goBack() {
        mWebView.goBack();
    }

    @Override
    public void onRequestSuccess(Result result) {
        super.onRequestSuccess(result);
    }

    /**
     * Shared by all loads of this fragment; only a clean load resets it.
     */
    private int retryCounter;
}
