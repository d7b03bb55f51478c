/*
 * Returns the MD5 digest of the buffer as a lowercase hex string, or null if any step of hashing
 * throws.
 */
package com.tornerio.pelvelix.wxapi;

import java.security.MessageDigest;

public class MD5 {

    private MD5() {}

    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int, so the mask after the shift keeps only the
                // high nibble. Byte 0xAB gives 'a' here and 'b' on the next line; 16 digest bytes
                // give 32 characters.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
