/*
 * Sends API requests asynchronously with OkHttp and hands each outcome to a ResultCallback as a
 * Result. request builds a form POST. requestWithBase prefixes the base URL and passes the call to
 * requestInternal, which builds a GET with a query string. Both paths format the URL with the
 * extra arguments, add platform, version and login token values, pick the TLS or plain client from
 * HttpClients by URL prefix, and divert the test path to TestHttp. A network failure becomes
 * ResultParser's server-busy Result, a received body is parsed by ResultParser, and both carry the
 * params and final URL.
 */
package com.pelvelix.business.http;

import com.pelvelix.business.ResultParser;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.ActivityHolder;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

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
            url = ApiConfig.pelvelixApiUrl + url;
        }

        // The fixed test path is answered locally by TestHttp after a delay, with no network call.
        boolean test = url.equals(ApiConfig.pelvelixApiUrl + "/test.do");
        if (test) {
            TestHttp.requestTest(requestCode, url, params, callback, args);
            return;
        }
        HttpUrl.Builder httpBuilder;

        // A varargs call with no extra arguments passes an empty array rather than null, so
        // String.format still runs. With a URL ending "/goods/%s.do" and args {"12"}, the path
        // becomes "/goods/12.do".
        if (args != null) {
            httpBuilder = HttpUrl.parse(String.format(url, args)).newBuilder();

        } else {
            httpBuilder = HttpUrl.parse(url).newBuilder();
        }

        HttpUrl httpUrl = httpBuilder.build();

        LogUtils.logInfo("HttpUtils", "requestCode:" + requestCode);
        LogUtils.logInfo("HttpUtils", "url = " + httpUrl.toString());

        final String urlText = httpUrl.toString();

        FormEncodingBuilder hb = new FormEncodingBuilder();

        // plat and version are written into the caller's own map, so the caller sees them
        // afterwards and the same map is attached to the Result. For example, platform id "x"
        // gives plat "andr_x".
        if (ActivityHolder.activity != null && params != null) {
            String platformId = DeviceInfo.getPlatformId(ActivityHolder.activity);
            int version = DeviceInfo.getAppVersionCode(ActivityHolder.activity);
            params.put("plat", "andr_" + platformId);
            params.put("version", version + "");
        }

        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are dropped rather than sent empty.
                if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();

                hb.add(key, value);
                LogUtils.logInfo("HttpUtils", key + " = " + value);
            }
            // The token is added only when the caller did not supply one. A "token" key with a
            // null value counts as supplied but was skipped above, so no token goes out.
            if (LoginResultHolder.loginResult != null && !params.containsKey("token")) {
                hb.add("token", LoginResultHolder.loginResult.getToken());
            }
        } else if (LoginResultHolder.loginResult != null) {
            // With null or empty params, the body holds only the token, and only when someone is
            // logged in.
            hb.add("token", LoginResultHolder.loginResult.getToken());
        }

        RequestBody headers = hb.build();

        Request okRequest = new Request.Builder().url(httpUrl).post(headers).build();
        OkHttpClient httpClient = null;
        // URLs on this host use the client that trusts the bundled certificate; every other URL
        // uses the plain client.
        if (httpUrl.toString().startsWith("https://app.grocery.example")) {
            httpClient = HttpClients.getSslClient();
        } else {
            httpClient = HttpClients.getPlainClient();
        }

        Request request = okRequest;
        Call call = httpClient.newCall(request);

        // OkHttp runs these methods on its own background thread, so callback.onResult is not
        // called on the thread that made the request.
        Callback callBack = new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                if (callback != null) {
                    Result result = ResultParser.serverBusyResult(requestCode);
                    result.setParams(params);
                    result.setUrl(urlText);
                    callback.onResult(result);
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read as one string even when no callback is set. This path does not
                // store the body in Result.response, so Result.getMsg falls back to its stored or
                // default text.
                String resultContent = response.body().string();
                LogUtils.logInfo("HttpUtils", "resultContent:" + resultContent);

                if (callback != null) {
                    Result result = ResultParser.parseResponse(requestCode, resultContent);
                    result.setParams(params);
                    result.setUrl(urlText);
                    callback.onResult(result);
                }
            }
        };

        call.enqueue(callBack);
    }

    /**
     * Delegates to requestInternal, which applies no prefix itself, so direct callers of
     * requestInternal must pass a full URL.
     */
    public static void requestWithBase(final int requestCode, String url, final HashMap<String, String> params, final ResultCallback callback, Object... args) {

        if (!url.startsWith("http://")) {
            url = ApiConfig.pelvelixApiUrl + url;
        }


        requestInternal(requestCode, params, callback, url, args);

    }


    public static void requestInternal(final int requestCode, final HashMap<String, String> params, final ResultCallback callback, String url, Object[] args) {

        boolean test = url.equals(ApiConfig.pelvelixApiUrl + "/test.do");
        if (test) {
            TestHttp.requestTest(requestCode, url, params, callback, args);
            return;
        }
        HttpUrl.Builder httpBuilder;

        if (args != null) {
            httpBuilder = HttpUrl.parse(String.format(url, args)).newBuilder();

        } else {
            httpBuilder = HttpUrl.parse(url).newBuilder();
        }

        HttpUrl httpUrl = httpBuilder.build();

        // A fresh builder is parsed from the formatted URL, so the parameters below are appended
        // after any query string the formatted URL already carries.
        httpBuilder = HttpUrl.parse(httpUrl.toString()).newBuilder();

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
                // Here parameters go into the query string, percent-encoded by HttpUrl, instead of
                // into a form body.
                httpBuilder.addQueryParameter(key, value);
                LogUtils.logInfo("HttpUtils", key + " = " + value);
            }
            if (LoginResultHolder.loginResult != null && !params.containsKey("token")) {
                httpBuilder.addQueryParameter("token", LoginResultHolder.loginResult.getToken());
            }
        } else {
            if (LoginResultHolder.loginResult != null) {
                httpBuilder.addQueryParameter("token", LoginResultHolder.loginResult.getToken());
            }
        }

        httpUrl = httpBuilder.build();

        // A GET with no body, so all data travels in the URL.
        Request request = new Request.Builder().url(httpUrl).get().build();

        OkHttpClient httpClient = null;
        if (httpUrl.toString().startsWith("https://app.grocery.example")) {
            httpClient = HttpClients.getSslClient();
        } else {
            httpClient = HttpClients.getPlainClient();
        }
        Call call = httpClient.newCall(request);

        LogUtils.logInfo("HttpUtils", "requestCode:" + requestCode);
        LogUtils.logInfo("HttpUtils", "url = " + httpUrl.toString());

        final String urlText = httpUrl.toString();

        Callback callBack = new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                if (callback != null) {
                    Result result = ResultParser.serverBusyResult(requestCode);
                    result.setParams(params);
                    result.setUrl(urlText);
                    callback.onResult(result);
                }

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String resultContent = response.body().string();
                LogUtils.logInfo("HttpUtils", "resultContent:" + resultContent);
                if (callback != null) {

                    Result result = ResultParser.parseResponse(requestCode, resultContent);
                    // Unlike request, this path keeps the raw body so that Result.getMsg can read
                    // its msg field.
                    result.setResponse(resultContent);
                    result.setParams(params);
                    result.setUrl(urlText);
                    callback.onResult(result);
                }
            }
        };
        call.enqueue(callBack);
    }

}
