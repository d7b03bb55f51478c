/*
 * Thin static wrapper over android.util.Base64: encode emits one unbroken line, and decode uses
 * the platform's DEFAULT flags.
 */
package com.pelvelix.alipaylib;

/**
 * 签名用的 Base64 编解码（不换行）。
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * 解码时忽略换行和空白，便于直接传入多行的密钥文本。
     */
    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
