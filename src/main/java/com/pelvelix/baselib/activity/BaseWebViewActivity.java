/*
 * Hosts one WebView page for subclasses, which supply the start URL and an optional JavaScript
 * bridge object and may turn on pull-to-refresh, which also chooses the layout. onActivityCreate
 * binds the views, then initWebView configures the WebView and starts the first load. From there
 * the WebViewClient callbacks decide what is shown: they switch between the WebView and the error
 * panel and call the onLoadStarted, onLoadSuccess and onLoadError hooks. retryCounter carries over
 * between page loads, so repeated offline finishes are counted until a connected load resets it.
 * Back presses walk the WebView history before closing the activity.
 */
package com.pelvelix.baselib.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvelix.baselib.R;
import com.pelvelix.baselib.util.WebViewLinks;
import com.pelvelix.utils.PhoneUtils;
import com.pelvelix.utils.LogUtils;

/**
 * Description：WEB页面基类
 */
public abstract class BaseWebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private WebView mWebView;
    private View mLoadingError;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Number of automatic reloads since the last page that finished while connected;
     * onPageFinished stops reloading once it reaches 5.
     */
    private int retryCounter;

    @Override
    protected int getContentLayoutId() {
        // isRefreshEnable picks the layout here and is asked again in onActivityCreate and the
        // client callbacks, so its answer should stay the same for the activity's whole life.
        return isRefreshEnable() ? R.layout.item_base_webview : R.layout.item_base_webview_no_refresh;
    }

    @Override
    protected void onActivityCreate() {
        mWebView = (WebView) findViewById(R.id.wv_base);
        // Every use of the refresh layout is null-checked, so a layout without it still works.
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mLoadingError = findViewById(R.id.ll_loading_error);

        View button = findViewById(R.id.btn_retry);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads the current page; a load that then finishes while connected hides
                    // the error panel again.
                    mWebView.reload();
                }
            });
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(isRefreshEnable());
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // Runs last because it needs mWebView already bound and starts the first page load.
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = true;
        // Back goes to the previous page when the WebView has history and closes the activity only
        // when it has none; both cases return true, so the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    /**
     * 获取加载url
     *
     * @return url
     */
    protected abstract String getInitUrl();

    /**
     * webview增加的对象，可为空
     *
     * @return JavaScriptInterface
     */
    protected abstract Object getJavaScriptInterface();

    /**
     * 设置下拉刷新是否可用
     *
     * @return true：可用,false：不可用
     */
    protected boolean isRefreshEnable() {
        return false;
    }

    /**
     * 初始化webview的信息，开启Js交互、监听请求等
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // An alpha of 1 out of 255 makes the background black but almost fully transparent.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // get the webview settings instance
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);// enable JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// allow JavaScript to open windows
        settings.setDomStorageEnabled(true);// Set whether Dom local storage
        // API is enabled
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 提高渲染的优先级
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // A null return means no bridge; otherwise page JavaScript reaches the object under the
        // global name "pelvelix".
        Object jsInterface = getJavaScriptInterface();
        if (jsInterface != null) {
            mWebView.addJavascriptInterface(jsInterface, "pelvelix");
        }

        mWebView.setWebViewClient(new WebViewClient() {
            // Set at each page start from the connectivity check and read when that page finishes.
            public boolean isOffline = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onLoadStarted();
                isOffline = !PhoneUtils.isNetworkConnected(BaseWebViewActivity.this);
                if (isRefreshEnable()) {
                    showRefreshing();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Example: a load that starts offline with retryCounter at 0 reloads and raises it
                // to 1; the fifth such finish raises it to 5, and the sixth shows the error panel
                // and calls onLoadError. The early return keeps the refresh spinner running during
                // the retries.
                if (isOffline) {
                    if (retryCounter < 5) {
                        LogUtils.logInfo(TAG, "webView reload !");
                        mWebView.reload();
                        retryCounter++;
                        return;
                    } else {
                        mLoadingError.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.GONE);
                        onLoadError();
                    }
                } else {
                    // A connected finish resets the count, so a later offline page gets a fresh 5
                    // retries.
                    retryCounter = 0;
                    mLoadingError.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    onLoadSuccess();
                }
                if (isRefreshEnable()) {
                    hideRefreshing();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document brings up the error panel; failed
                // sub-resources such as images leave the page visible.
                if (error != null && request.isForMainFrame()) {
                    mLoadingError.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                if (isRefreshEnable()) {
                    hideRefreshing();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses only stop the spinner; onPageFinished still judges success
                // by connectivity alone.
                super.onReceivedHttpError(view, request, errorResponse);
                if (isRefreshEnable()) {
                    hideRefreshing();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is handed to WebViewLinks along with the start URL, and returning
                // true stops the WebView from loading the URL itself.
                WebViewLinks.open(view, getInitUrl(), url, TAG);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.loadUrl(getInitUrl());
    }

    protected void onLoadStarted() {
    }

    protected void onLoadError() {
    }

    protected void onLoadSuccess() {
    }

    /**
     * Final, so a pull always reloads the current page; the client callbacks then show and hide
     * the spinner.
     */
    @Override
    public final void onRefresh() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    private final void showRefreshing() {
        // The isRefreshing check avoids queuing a second start while the spinner is already
        // showing; setRefreshing runs later from the view's message queue.
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    private final void hideRefreshing() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            // The spinner stays visible for 2000 ms after the load ends before it is hidden.
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 2000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Releases the WebView's resources once the activity is being destroyed.
            mWebView.destroy();
        }
    }
}
