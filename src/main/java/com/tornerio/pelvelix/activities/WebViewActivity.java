/*
 * Opens a web page in the shared WebView screen, reading the address, the title bar text and an
 * optional value for the page from the launching Intent's extras. The base class calls getInitUrl
 * for the first load and getJavaScriptInterface once while it sets up the WebView, so both read
 * the extras of the Intent that started this screen. The title is set after that setup. Link
 * handling takes over tel: links only when the phone extra is true, and sends every other link to
 * the base class's routing.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.tornerio.pelvelix.JSInterface.BaseJSInterface;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.activity.BaseWebViewActivity;
import com.pelvelix.utils.PhoneUtils;

/**
 * 通用网页
 * <p>
 * Extras: "url" the page, "title" the title bar text, "arg" a value the page reads through
 * pelvelix.getArg() (e.g. a category id), "phone" (boolean) lets tel: links on the page open the
 * dialer.
 */
public class WebViewActivity extends BaseWebViewActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ARG = "arg";
    public static final String EXTRA_PHONE = "phone";

    private static final String TEL_SCHEME = "tel:";

    /**
     * 打开网页
     */
    public static void startWebViewActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // A start from a context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    protected String getInitUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected Object getJavaScriptInterface() {
        // The base class builds this after mWebView is set, so the interface can reach the
        // WebView; a missing arg extra stays null here.
        return new WebViewJSInterface(this, getIntent().getStringExtra(EXTRA_ARG));
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean onOverrideUrlLoading(String url) {
        if (url != null && url.startsWith(TEL_SCHEME)
                && getIntent().getBooleanExtra(EXTRA_PHONE, false)) {
            // For "tel:12345" the dialer gets "12345"; returning true stops the WebView from
            // trying to load the tel: address itself.
            PhoneUtils.dial(this, url.substring(TEL_SCHEME.length()));
            return true;
        }
        // Without the phone extra, tel: links also go to the base routing.
        return super.onOverrideUrlLoading(url);
    }

    /**
     * The common page functions plus the "arg" extra.
     */
    public static class WebViewJSInterface extends BaseJSInterface {
        private final String arg;

        public WebViewJSInterface(BaseActivity activity, String arg) {
            super(activity);
            this.arg = arg;
        }

        @JavascriptInterface
        public String getArg() {
            return arg == null ? "" : arg;
        }
    }
}
