/*
 * Holds the single key string obtained before a captcha is sent; null until set.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

/**
 * 发送验证码前取得的 key
 */
public class PreSendCaptcha extends BaseEntity {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
