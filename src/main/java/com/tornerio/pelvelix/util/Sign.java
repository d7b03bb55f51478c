/*
 * Builds a request signature by joining the sorted non-empty parameters, appending the key and
 * taking the MD5 hash.
 */
package com.tornerio.pelvelix.util;

import com.pelvelix.utils.Md5Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名
 */
public class Sign {

    /**
     * 参数按名称升序拼成 name1=value1&amp;name2=value2，末尾接上密钥，取 MD5（小写）。
     * 空值和 "sign" 本身不参与签名。
     *
     * @param params 请求参数
     * @param key    签名密钥
     */
    public static String sign(Map<String, ?> params, String key) {
        // TreeMap orders keys by String comparison, so "Id" sorts before "id". Example: {b=2, a=1,
        // sign=x} with key "k" hashes "a=1&b=2k", with no separator before the key.
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getKey() == null || "sign".equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            // Non-string values are signed in their String.valueOf form; any value that prints as
            // an empty string is left out.
            String value = String.valueOf(entry.getValue());
            if (value.length() > 0) {
                sorted.put(entry.getKey(), value);
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        builder.append(key);
        // Lowercasing keeps the result the same whatever letter case Md5Util returns.
        return Md5Util.md5(builder.toString()).toLowerCase();
    }
}
