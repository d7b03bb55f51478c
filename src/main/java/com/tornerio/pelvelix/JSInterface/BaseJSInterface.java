/*
 * Gives JavaScript running in a WebView a set of calls into the hosting BaseActivity. Data calls
 * (store and login settings, app version, certificate) read activity state and return it
 * synchronously as strings. UI calls (snack, toast, title bar) are posted through runOnUiThread,
 * because WebView invokes @JavascriptInterface methods on a background thread rather than the main
 * thread. The constructor stores the activity and, for pull-to-refresh WebView screens, captures
 * the WebView, which setWebTitle later uses to load navigation URLs. Subclasses add page-specific
 * calls that share mActivity, webView and TAG.
 */
package com.tornerio.pelvelix.JSInterface;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.activity.BasePullToRefreshWebViewActivity;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.entity4_0.TitleBarContent;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseJSInterface {

    protected BaseActivity mActivity;
    /**
     * Taken from the runtime class, so each subclass logs under its own name, e.g.
     * "PointJSInterface" rather than "BaseJSInterface".
     */
    public final String TAG;
    protected WebView webView;

    public BaseJSInterface(BaseActivity activity) {

        this.mActivity = activity;

        this.TAG = getClass().getSimpleName();

        LogUtils.logInfo(TAG, "onCreate();");

        // For any other activity type webView stays null; setWebTitle's click handler and
        // PointJSInterface's type-1 dialog both read this field.
        if (activity instanceof BasePullToRefreshWebViewActivity) {
            webView = ((BasePullToRefreshWebViewActivity) this.mActivity).getWebView();
        }
    }

    /**
     * 跳到登录界面，获取登录用户校验令牌
     */
    @JavascriptInterface
    public void getUserTokenIFNil() {
        // Opens LoginActivity on every call without checking the current login state, and returns
        // nothing to JavaScript.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        mActivity.startActivity(intent);
    }



    /**
     * app设置信息：城市地址的显示，登录标示，storeId
     *
     * @return json
     */
    @JavascriptInterface
    public String getAppSettings() {

        IsInRangeResult.ResultBean serviceItem = mActivity.getCurrentStoreInfo();

        LoginResult loginInfoFromSp = mActivity.getLoginInfoFromSp();

        // TextUtils.isEmpty treats both null and "" as empty, so a missing store name becomes ""
        // in the JSON.
        String cityAddressName = TextUtils.isEmpty(serviceItem.getName()) ? "" : serviceItem.getName();

        //登录标示
        String token;
        // The "token" key appears only when saved login info exists. Example: name "X", store
        // "12", token "abc" gives {"cityAddressName":"X","storeId":"12","token":"abc"}. Without a
        // login the result is {"cityAddressName":"X","storeId":"12"}.
        if (loginInfoFromSp != null) {
            token = loginInfoFromSp.getToken();
            //城市地址的显示，storeID
            return "{" +
                    "\"cityAddressName\":\"" + cityAddressName + "\"" + "," +
                    "\"storeId\":" + "\"" + (TextUtils.isEmpty(serviceItem.getStoreId()) ? "" : serviceItem.getStoreId()) + "\"" + "," +
                    "\"token\":" + "\"" + token + "\"" +
                    "}";
        }
        //城市地址的显示，storeID
        return "{" +
                "\"cityAddressName\":\"" + cityAddressName + "\"" + "," +
                "\"storeId\":" + "\"" + (TextUtils.isEmpty(serviceItem.getStoreId()) ? "" : serviceItem.getStoreId()) + "\"" +
                "}";
    }

    /**
     * 获取手机的版本号
     *
     * @return 版本号
     */
    @JavascriptInterface
    public String getAppVersion() {

        // Stays "" when the package lookup fails, so JavaScript receives an empty string rather
        // than JSON.
        String appInfo = "";

        PackageManager manager = mActivity.getPackageManager();
        PackageInfo packageInfo = null;

        // NameNotFoundException is swallowed, which leaves packageInfo null and skips the JSON
        // building below.
        try {
            packageInfo = manager.getPackageInfo(mActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (packageInfo != null) {

            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;

            Map<String, String> map = new HashMap<>();
            // Combines name and code into one value. Example: versionName "4.0.1" and versionCode
            // 40 serialize to {"BuildVersion":"4.0.1(40)"}.
            map.put("BuildVersion", versionName + "(" + versionCode + ")");

            appInfo = JsonUtils.toJson(map);

            LogUtils.logInfo(TAG, "BuildVersion:" + appInfo);
        }

        return appInfo;
    }

    /**
     * 获取登录的约定标识：token,storeId
     *
     * @return 登录的约定标识
     */
    @JavascriptInterface
    public String getCertificate() {

        IsInRangeResult.ResultBean currentStoreInfo = mActivity.getCurrentStoreInfo();

        // Get certification from SharedPreference
        LoginResult loginInfoFromSp = mActivity.getLoginInfoFromSp();

        // Both the store info and the login info are required; if either is missing the result is
        // "". Otherwise the token and storeId are joined by a comma, e.g. "abc,12".
        if (currentStoreInfo != null && loginInfoFromSp != null) {
            return loginInfoFromSp.getToken() + "," + currentStoreInfo.getStoreId();
        }

        return "";
    }

    /**
     * 弹出snack带内容的提示消息框
     *
     * @param str 内容
     */
    @JavascriptInterface
    public final void snack(final String str) {
        // The bridge thread may not touch views, so the message is handed to the main thread. The
        // call returns before the snack is shown.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.snack(str);
            }
        });

    }

    /**
     * 提示消息框
     *
     * @param str 内容
     */
    @JavascriptInterface
    public final void toast(final String str) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.toast(str);
            }
        });

    }

    /**
     * webview中的日志消息方法
     *
     * @param jsMessage 日志内容
     */
    @JavascriptInterface
    public void androidLog(String jsMessage) {
        LogUtils.logInfo(TAG, "jsLog---->" + jsMessage);
    }


    /**
     * Expects JSON that maps onto TitleBarContent. Each of title, navigateTitle and navigateUrl is
     * applied only when non-empty, so a field that is left out keeps the current screen value.
     * Parse errors are printed and otherwise ignored.
     */
    @JavascriptInterface
    public void setWebTitle(final String navigateTitle) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!TextUtils.isEmpty(navigateTitle) && mActivity != null) {
                    try {
                        final TitleBarContent titleBarContent = JsonUtils.fromJson(JsonUtils.getMapper().readTree(navigateTitle), TitleBarContent.class);

                        //为界面标题赋值
                        if (!TextUtils.isEmpty(titleBarContent.getTitle())) {
                            mActivity.setTitle(titleBarContent.getTitle());
                        }
                        //设置导航按钮文字
                        if (!TextUtils.isEmpty(titleBarContent.getNavigateTitle())) {
                            mActivity.setEditBtnText(titleBarContent.getNavigateTitle(), View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(titleBarContent.getNavigateUrl())) {
                            // Replaces any earlier click listener on mTvEdit. The URL is read when
                            // the tap happens and loaded into the captured webView.
                            mActivity.mTvEdit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    webView.loadUrl(titleBarContent.getNavigateUrl());
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

}
