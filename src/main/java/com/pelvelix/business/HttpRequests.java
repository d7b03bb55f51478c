/*
 * Builds HTTP requests to the backend and sends them asynchronously in three shapes: a
 * form-encoded POST (postJson), a multipart POST with an optional file (postMultipart), and a GET
 * with every parameter in the query string (postForm). Each *WithCode or upload helper wraps the
 * request code and params in a new Result and hands it to a sender. The sender stores the final
 * URL on it, and OkHttp's answer later adds a code and response text before it goes to the
 * ResultCallback. All three senders prefix relative paths, apply String.format, add plat, version
 * and the login token, and pick the SSL or plain client by URL prefix.
 */
package com.pelvelix.business;

import com.pelvelix.business.http.DeviceInfo;
import com.pelvelix.business.http.HttpClients;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.ActivityHolder;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络工具类
 */
public class HttpRequests {

    //Post 表单参数
    public static void postJson(final Result result, String url, final ResultCallback callback, Object... objects) {
        if (!url.startsWith("http://")) {
            url = ApiConfig.pelvelixApiUrl + url;
        }
        HttpUrl httpUrl;
        // When callers omit the varargs they get an empty array, not null, so String.format still
        // runs: any % in the URL is read as a format specifier, and placeholders such as %s are
        // filled from objects in order.
        if (objects != null) {
            httpUrl = HttpUrl.parse(String.format(url, objects)).newBuilder().build();
        } else {
            httpUrl = HttpUrl.parse(url).newBuilder().build();
        }
        LogUtils.logInfo("HttpUtils", "requestCode:" + result.getRequestCode());
        LogUtils.logInfo("HttpUtils", "url = " + httpUrl.toString());
        result.setUrl(httpUrl.toString());
        FormEncodingBuilder headersBuilder = new FormEncodingBuilder();
        // plat and version are written into the caller's own params map, so the map passed in is
        // changed and keeps these entries if reused; nothing is added when no activity is held or
        // params is null.
        if (ActivityHolder.activity != null && result.getRequestParams() != null) {
            String channel = DeviceInfo.getChannel(ActivityHolder.activity);
            int versionCode = DeviceInfo.getVersionCode(ActivityHolder.activity);
            result.getRequestParams().put("plat", "andr_" + channel);
            result.getRequestParams().put("version", versionCode + "");
        }
        if (result.getRequestParams() != null && result.getRequestParams().size() > 0) {
            for (Map.Entry<String, Object> entry : result.getRequestParams().entrySet()) {
                // Entries with a null key or value are skipped, not sent as empty fields.
                if (entry.getKey() != null && entry.getValue() != null) {
                    String key = entry.getKey().toString();
                    String value = entry.getValue().toString();
                    headersBuilder.add(key, value);
                    LogUtils.logInfo("HttpUtils", key + " = " + value);
                }
            }

            // The stored login token is added only when params have no "token" key; a "token"
            // entry whose value is null therefore suppresses the token entirely, because the loop
            // above skips it.
            if (LoginResultHolder.loginResult != null && !result.getRequestParams().containsKey("token")) {
                headersBuilder.add("token", LoginResultHolder.loginResult.getToken());
            }
        } else if (LoginResultHolder.loginResult != null) {
            headersBuilder.add("token", LoginResultHolder.loginResult.getToken());
        }
        RequestBody body = headersBuilder.build();
        Request request = new Request.Builder().url(httpUrl).post(body).build();
        Call call = null;
        if (httpUrl.toString().startsWith("https://app.example")) {
            call = HttpClients.getSslClient().newCall(request);
        } else {
            call = HttpClients.getPlainClient().newCall(request);
        }
        // enqueue returns at once; OkHttp calls one of the methods below later on its own worker
        // thread, not the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport failure gives code -478 and no response text; the exception itself
                // is not passed on, and with a null callback the result is dropped.
                if (callback != null) {
                    result.setCode(-478);
                    callback.onResult(result);
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String resultContent = response.body().string();
                if (callback != null) {
                    // Code 200 is set for any response that arrives, whatever its HTTP status, so
                    // an error page reaches the callback as a success carrying that page's text.
                    result.setCode(200);
                    result.setResponse(resultContent);
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Creates the Result from the request code and params and sends them as a form-encoded POST.
     */
    public static void postJsonWithCode(int requestCode, String url, HashMap<String, Object> params, ResultCallback callback, Object... objects) {
        Result result = new Result();
        result.setRequestCode(requestCode);
        result.setRequestParams(params);
        postJson(result, url, callback, objects);
    }


    //上传文件
    public static void postMultipart(final Result result, String url, final ResultCallback callback, Object... objects) {
        // Same URL building as postJson: path prefixing, then String.format over the varargs.
        if (!url.startsWith("http://")) {
            url = ApiConfig.pelvelixApiUrl + url;
        }
        HttpUrl httpUrl;
        if (objects != null) {
            httpUrl = HttpUrl.parse(String.format(url, objects)).newBuilder().build();
        } else {
            httpUrl = HttpUrl.parse(url).newBuilder().build();
        }
        LogUtils.logInfo("HttpUtils", "requestCode:" + result.getRequestCode());
        LogUtils.logInfo("HttpUtils", "url = " + httpUrl.toString());
        result.setUrl(httpUrl.toString());
        // 创建上传文件的请求体
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        // 添加文件
        if (result.getFile() != null) {
            // The file is sent as a part named "file" with type application/octet-stream and
            // File.getName() as filename; without a file only text parts are sent.
            RequestBody body
                    = RequestBody.create(MediaType.parse("application/octet-stream"), result.getFile());
            // 生成请求体
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename =\"" + result.getFile().getName() + "\""), body);
        }
        // As in postJson, plat and version go into the caller's map before the parts are built.
        if (ActivityHolder.activity != null && result.getRequestParams() != null) {
            String channel = DeviceInfo.getChannel(ActivityHolder.activity);
            int versionCode = DeviceInfo.getVersionCode(ActivityHolder.activity);
            result.getRequestParams().put("plat", "andr_" + channel);
            result.getRequestParams().put("version", versionCode + "");
        }
        if (result.getRequestParams() != null && result.getRequestParams().size() > 0) {
            for (Map.Entry<String, Object> entry : result.getRequestParams().entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    String key = entry.getKey().toString();
                    String value = entry.getValue().toString();
                    // 逐个添加参数
                    builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), RequestBody.create(null, value));
                    // Each non-null parameter becomes its own form-data part with no content type,
                    // in the HashMap's iteration order, which is unspecified.
                    LogUtils.logInfo("HttpUtils", key + " = " + value);
                }
            }

            // The token part follows postJson's rule: skipped when params already hold a "token"
            // key.
            if (LoginResultHolder.loginResult != null && !result.getRequestParams().containsKey("token")) {
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"token\""), RequestBody.create(null, LoginResultHolder.loginResult.getToken()));
            }
        } else if (LoginResultHolder.loginResult != null) {
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"token\""), RequestBody.create(null, LoginResultHolder.loginResult.getToken()));
        }

        RequestBody body = builder.build();
        Request request = new Request.Builder().url(httpUrl).post(body).build();
        Call call = null;
        if (httpUrl.toString().startsWith("https://app.example")) {
            call = HttpClients.getSslClient().newCall(request);
        } else {
            call = HttpClients.getPlainClient().newCall(request);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (callback != null) {
                    result.setCode(-478);
                    callback.onResult(result);
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String resultContent = response.body().string();
                // Unlike postJson, the full response text is logged before the callback runs.
                LogUtils.logInfo("HttpUtils", "resultContent:" + resultContent);
                if (callback != null) {
                    result.setCode(200);
                    result.setResponse(resultContent);
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Builds a Result holding the request code, params and file, then sends them as a multipart
     * POST.
     */
    public static void uploadFile(int requestCode, String url, HashMap<String, Object> params, File file, ResultCallback callback, Object... objects) {
        final Result result = new Result();
        result.setRequestCode(requestCode);
        result.setRequestParams(params);
        result.setFile(file);
        postMultipart(result, url, callback, objects);
    }


    //GET 请求，参数拼接到 URL
    public static void postForm(final Result result, String url, final ResultCallback callback, Object... objects) {
        if (!url.startsWith("http://")) {
            url = ApiConfig.pelvelixApiUrl + url;
        }
        HttpUrl httpUrl;
        if (objects != null) {
            httpUrl = HttpUrl.parse(String.format(url, objects)).newBuilder().build();
        } else {
            httpUrl = HttpUrl.parse(url).newBuilder().build();
        }
        // plat and version are put into params before the query is built, so they end up in the
        // URL.
        if (ActivityHolder.activity != null && result.getRequestParams() != null) {
            String channel = DeviceInfo.getChannel(ActivityHolder.activity);
            int versionCode = DeviceInfo.getVersionCode(ActivityHolder.activity);
            result.getRequestParams().put("plat", "andr_" + channel);
            result.getRequestParams().put("version", versionCode + "");
        }
        // The formatted URL is reparsed so query pairs can be appended; a query already present in
        // the path is kept and the new pairs follow it.
        HttpUrl.Builder uriBuilder = HttpUrl.parse(httpUrl.toString()).newBuilder();
        if (result.getRequestParams() != null && result.getRequestParams().size() > 0) {
            for (Map.Entry<String, Object> entry : result.getRequestParams().entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    String key = entry.getKey().toString();
                    String value = entry.getValue().toString();
                    // HttpUrl encodes each key and value itself, so callers pass them unencoded.
                    uriBuilder.addQueryParameter(key, value);
                    LogUtils.logInfo("HttpUtils", key + " = " + value);
                }
            }

            // Same token rule as the POST senders: appended unless params contain a "token" key.
            if (LoginResultHolder.loginResult != null && !result.getRequestParams().containsKey("token")) {
                uriBuilder.addQueryParameter("token", LoginResultHolder.loginResult.getToken());
            }
        } else if (LoginResultHolder.loginResult != null) {
            uriBuilder.addQueryParameter("token", LoginResultHolder.loginResult.getToken());
        }
        HttpUrl httpUri = uriBuilder.build();
        Request request = new Request.Builder().url(httpUri).get().build();
        Call call = null;
        // The client is chosen from the URL before the query was added; the prefix test gives the
        // same answer either way.
        if (httpUrl.toString().startsWith("https://app.example")) {
            call = HttpClients.getSslClient().newCall(request);
        } else {
            call = HttpClients.getPlainClient().newCall(request);
        }
        LogUtils.logInfo("HttpUtils", "requestCode:" + result.getRequestCode());
        LogUtils.logInfo("HttpUtils", "url = " + httpUri.toString());
        // Here the stored URL is the complete one, query string and token included, recorded after
        // the call is created but before it is queued.
        result.setUrl(httpUri.toString());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (callback != null) {
                    result.setCode(-478);
                    callback.onResult(result);
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String resultContent = response.body().string();
                LogUtils.logInfo("HttpUtils", "resultContent:" + resultContent);
                if (callback != null) {
                    result.setCode(200);
                    result.setResponse(resultContent);
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Creates the Result from the request code and params and sends them as a GET; no request body
     * is built.
     */
    public static void postFormWithCode(int requestCode, String url, HashMap<String, Object> params, ResultCallback callback, Object... objects) {
        final Result result = new Result();
        result.setRequestCode(requestCode);
        result.setRequestParams(params);
        postForm(result, url, callback, objects);
    }
}
