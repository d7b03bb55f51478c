/*
 * Simulates an API call for the test path without networking. It logs the URL and parameters, then
 * on a new thread waits about half a second and delivers a parsed success Result whose obj holds a
 * sample list. The JSON builders produce bodies with code and msg fields for ResultParser to read.
 */
package com.pelvelix.business.http;

import com.pelvelix.business.ResultParser;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestHttp {

    protected static void requestTest(final int requestCode, String url, final HashMap<String, String> params, final ResultCallback callback, Object... args) {
        LogUtils.logInfo("HttpTest", "url = " + url);
        if (params != null) {
            if (params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey().toString();
                    // String.valueOf logs a null value as "null" instead of throwing.
                    String value = String.valueOf(entry.getValue());
                    LogUtils.logInfo("HttpTest", "key = " + key);
                    LogUtils.logInfo("HttpTest", "value = " + value);
                }
            }
        }
        // A new thread per call means the callback runs off the caller's thread, as it does on the
        // OkHttp path.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the interruption is ignored and the result is
                    // delivered early.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                String json = buildSuccessJson();
                Result result = ResultParser.parseResponse(requestCode, json);
                result.setParams(params);
                // obj is set to the ten integers 0 through 9.
                result.setObj(buildSampleList());
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }).start();
    }


    /**
     * 用于测试-用于构建返回的List
     */
    private static Object buildSampleList() {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < 10; i++) {
            list.add(i);
        }
        return list;
    }


    /**
     * 用于测试-用于构建返回的错误Json
     */
    private static String buildErrorJson() {
        // Produces a body with code -500 and a server-busy message.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", -500);
        map.put("msg", "服务器繁忙，请稍后再试！");
        return JsonUtils.toJson(map);
    }


    /**
     * 用于测试-用于构建返回的正确Json
     */
    private static String buildSuccessJson() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", 200);
        map.put("msg", "操作成功！");
        return JsonUtils.toJson(map);
    }


}
