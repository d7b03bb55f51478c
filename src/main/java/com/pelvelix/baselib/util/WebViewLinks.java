package com.pelvelix.baselib.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.pelvelix.utils.LogUtils;

/**
 * Where a link tapped in the web screens opens: in the WebView when it is on the host of the
 * screen's first page, else in the browser, away from the WebView's JavaScript bridge.
 */
public final class WebViewLinks {

    private WebViewLinks() {
    }

    public static void open(WebView view, String initUrl, String url, String tag) {
        String initHost = Uri.parse(initUrl).getHost();
        String host = Uri.parse(url).getHost();
        if (initHost != null && initHost.equalsIgnoreCase(host)) {
            view.loadUrl(url);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.logInfo(tag, "WebView -- no activity for url = " + url);
        }
    }
}
