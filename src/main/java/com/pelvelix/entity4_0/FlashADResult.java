package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

/**
 * 启动广告接口的完整返回
 */
public class FlashADResult extends BaseEntity {

    private int code;
    private String msg;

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
}
