/*
 * Answers the about page's JavaScript with the app's version. The version is read from
 * PackageManager for the host activity's own package and returned as a JSON string with one key.
 */
package com.tornerio.pelvelix.JSInterface;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.utils.JsonUtils;

import java.util.HashMap;

/**
 *<P>
 *     关于我们页面的JS调用接口类
 * </P>
 *
 */

public class AboutUsActivityJSInterface extends BaseJSInterface {

    public AboutUsActivityJSInterface(BaseActivity activity) {
        super(activity);
    }

    /**
     * JS调用获取版本号
     * @return
     */
    @Override
    @JavascriptInterface
    public String getAppSettings() {
        PackageInfo pi = null;
        PackageManager pm = mActivity.getPackageManager();
        try {
            // Flag 0 asks for no extra package data; if the lookup throws, pi stays null and the
            // method returns an empty string.
            pi = pm.getPackageInfo(mActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (pi != null) {
            int versionCode = pi.versionCode;
            String versionName = pi.versionName;
            HashMap<String, Object> jsonMap = new HashMap<String, Object>();
            // Version name and code are joined as name(code); for example, 1.2.0 and 12 give
            // "1.2.0(12)".
            jsonMap.put("BuildVersion", versionName + "(" + versionCode + ")");
            return JsonUtils.toJson(jsonMap);
        } else {
            return "";
        }

    }

}
