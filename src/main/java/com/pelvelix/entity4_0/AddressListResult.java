/*
 * Carries a status code, a message and a result that is itself a list of Address entries, with no
 * wrapper object in between.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.Address;

import java.util.List;

/**
 * 收货地址列表接口的完整返回
 */
public class AddressListResult extends BaseEntity {

    private int code;
    private String msg;
    /**
     * Null until set; nothing here turns a missing list into an empty one.
     */
    private List<Address> result;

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

    public List<Address> getResult() {
        return result;
    }

    public void setResult(List<Address> result) {
        this.result = result;
    }
}
