/*
 * Produces an RSA signature over a string: the Base64 private key is decoded into a PKCS#8 key,
 * SHA1withRSA signs the UTF-8 bytes of content, and the signature is returned Base64-encoded. Any
 * failure, such as a malformed key, is printed and yields null.
 */
package com.pelvelix.alipaylib;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {
    public static String sign(String content, String privateKey) {
        String charset = "UTF-8";
        String sign = null;
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes(charset));

            sign = Base64.encode(signature.sign());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }



}
