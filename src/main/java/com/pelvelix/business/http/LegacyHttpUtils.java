package com.pelvelix.business.http;

import com.pelvelix.business.ResultParser;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.ActivityHolder;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.squareup.okhttp.e;
import com.squareup.okhttp.f;
import com.squareup.okhttp.n;
import com.squareup.okhttp.q;
import com.squareup.okhttp.u;
import com.squareup.okhttp.v;
import com.squareup.okhttp.w;
import com.squareup.okhttp.x;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * http请求
 */
@Deprecated
public class LegacyHttpUtils {

    public static void request(final int requestCode, String url, final HashMap<String, String> params, final ResultCallback callback, Object... args) {

        if (!url.startsWith("http://")) {
            url = ApiConfig.apiBaseUrl + url;
        }

        boolean test = url.equals(ApiConfig.apiBaseUrl + "/test.do");
        if (test) {
            TestHttp.requestTest(requestCode, url, params, callback, args);
            return;
        }
        q.a httpBuilder;

        if (args != null) {
            httpBuilder = q.d(String.format(url, args)).n();

        } else {
            httpBuilder = q.d(url).n();
        }

        q httpUrl = httpBuilder.b();

        LogUtils.logInfo("HttpUtils", "requestCode:" + requestCode);
        LogUtils.logInfo("HttpUtils", "url = " + httpUrl.toString());

        final String urlText = httpUrl.toString();

        n hb = new n();

        if (ActivityHolder.activity != null && params != null) {
            String platformId = DeviceInfo.getPlatformId(ActivityHolder.activity);
            int version = DeviceInfo.getAppVersionCode(ActivityHolder.activity);
            params.put("plat", "andr_" + platformId);
            params.put("version", version + "");
        }

        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();

                hb.a(key, value);
                LogUtils.logInfo("HttpUtils", key + " = " + value);
            }
            if (LoginResultHolder.loginResult != null && !params.containsKey("token")) {
                hb.a("token", LoginResultHolder.loginResult.getToken());
            }
        } else if (LoginResultHolder.loginResult != null) {
            hb.a("token", LoginResultHolder.loginResult.getToken());
        }

        w headers = hb.a();

        v okRequest = new v.a().a(httpUrl).a(headers).b();
        u httpClient = null;
        if (httpUrl.toString().startsWith("https://app.grocery.example")) {
            httpClient = HttpClients.getSslClient();
        } else {
            httpClient = HttpClients.getPlainClient();
        }

        v request = okRequest;
        e call = httpClient.a(request);

        f callBack = new f() {

            @Override
            public void a(v request, IOException e) {
                if (callback != null) {
                    Result result = ResultParser.serverBusyResult(requestCode);
                    result.setParams(params);
                    result.setUrl(urlText);
                    callback.onResult(result);
                }
            }

            @Override
            public void a(x response) throws IOException {
                String resultContent = response.f().e();
                LogUtils.logInfo("HttpUtils", "resultContent:" + resultContent);

                if (callback != null) {
                    Result result = ResultParser.parseResponse(requestCode, resultContent);
                    result.setParams(params);
                    result.setUrl(urlText);
                    callback.onResult(result);
                }
            }
        };

        call.a(callBack);
    }

    public static void requestWithBase(final int requestCode, String url, final HashMap<String, String> params, final ResultCallback callback, Object... args) {

        if (!url.startsWith("http://")) {
            url = ApiConfig.apiBaseUrl + url;
        }


        requestInternal(requestCode, params, callback, url, args);

    }


    public static void requestInternal(final int requestCode, final HashMap<String, String> params, final ResultCallback callback, String url, Object[] args) {

        boolean test = url.equals(ApiConfig.apiBaseUrl + "/test.do");
        if (test) {
            TestHttp.requestTest(requestCode, url, params, callback, args);
            return;
        }
        q.a httpBuilder;

        if (args != null) {
            httpBuilder = q.d(String.format(url, args)).n();

        } else {
            httpBuilder = q.d(url).n();
        }

        q httpUrl = httpBuilder.b();

        httpBuilder = q.d(httpUrl.toString()).n();

        if (ActivityHolder.activity != null && params != null) {
            String platformId = DeviceInfo.getPlatformId(ActivityHolder.activity);
            int version = DeviceInfo.getAppVersionCode(ActivityHolder.activity);
            params.put("plat", "andr_" + platformId);
            params.put("version", version + "");
        }
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();
                httpBuilder.a(key, value);
                LogUtils.logInfo("HttpUtils", key + " = " + value);
            }
            if (LoginResultHolder.loginResult != null && !params.containsKey("token")) {
                httpBuilder.a("token", LoginResultHolder.loginResult.getToken());
            }
        } else {
            if (LoginResultHolder.loginResult != null) {
                httpBuilder.a("token", LoginResultHolder.loginResult.getToken());
            }
        }

        httpUrl = httpBuilder.b();

        v request = new v.a().a(httpUrl).a().b();

        u httpClient = null;
        if (httpUrl.toString().startsWith("https://app.grocery.example")) {
            httpClient = HttpClients.getSslClient();
        } else {
            httpClient = HttpClients.getPlainClient();
        }
        e call = httpClient.a(request);

        LogUtils.logInfo("HttpUtils", "requestCode:" + requestCode);
        LogUtils.logInfo("HttpUtils", "url = " + httpUrl.toString());

        final String urlText = httpUrl.toString();

        f callBack = new f() {

            @Override
            public void a(v request, IOException e) {
                if (callback != null) {
                    Result result = ResultParser.serverBusyResult(requestCode);
                    result.setParams(params);
                    result.setUrl(urlText);
                    callback.onResult(result);
                }

            }

            @Override
            public void a(x response) throws IOException {
                String resultContent = response.f().e();
                LogUtils.logInfo("HttpUtils", "resultContent:" + resultContent);
                if (callback != null) {

                    Result result = ResultParser.parseResponse(requestCode, resultContent);
                    result.setResponse(resultContent);
                    result.setParams(params);
                    result.setUrl(urlText);
                    callback.onResult(result);
                }
            }
        };
        call.a(callBack);
    }

}
