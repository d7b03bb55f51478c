/*
 * Parses a raw synchronous pay result by splitting on semicolons and assigning each part by its
 * prefix. Each value is the text between key={ and the last closing brace. Parts that are absent
 * or malformed leave their field null, and an empty or null input leaves all three fields null.
 */
package com.pelvelix.alipaylib;

import android.text.TextUtils;

/**
 * 支付宝同步返回结果，形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            // resultStatus must be tested before result, because both start with "result". If the
            // branches were swapped, the status part would reach getValue with key "result", find
            // no "result={", and leave resultStatus unset.
            if (param.startsWith("resultStatus")) {
                resultStatus = getValue(param, "resultStatus");
            } else if (param.startsWith("result")) {
                result = getValue(param, "result");
            } else if (param.startsWith("memo")) {
                memo = getValue(param, "memo");
            }
        }
    }

    /**
     * 取出 key={value} 中花括号里的内容；格式不符时返回 null。
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // The last brace is used so that inner braces survive; "result={a{b}}" yields "a{b}". A
        // semicolon inside a value splits the part instead, so "memo={a;b}" yields null for memo.
        int end = content.lastIndexOf("}");
        // An empty value passes this check: for "memo={}", start is 0, the prefix length is 6 and
        // end is 6, so "" is returned.
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
