/*
 * The whole answer of the return-reason list call: a numeric code, a message and the reasons as
 * plain strings. result stays null until set, and its getter returns that list itself.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 退单原因列表接口的完整返回
 */
public class OrderReason extends BaseEntity {

    private int code;
    private String msg;
    private List<String> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
