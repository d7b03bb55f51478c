/*
 * Holds a status code, a message and a list of result entries, all as plain fields with accessors.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 红包（优惠券）列表接口的完整返回
 */
public class RedBagResult extends BaseEntity {

    private int code;
    private String msg;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Declares no fields, so each entry carries only what it inherits from BaseEntity.
     */
    public static class ResultBean extends BaseEntity {
    }
}
