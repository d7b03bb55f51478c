/*
 * Holds one response as three plain fields, each with a getter and a setter and no logic of its
 * own. A field stays at its default, 0 or null, until it is set.
 */
package com.pelvelix.entity.shoppingCart;

import com.pelvelix.base.BaseEntity;

/**
 * 购物车列表接口的完整返回
 */
public class CartRoot extends BaseEntity {

    private int code;
    private String msg;
    /**
     * CartResult is not imported, so it resolves in this same package.
     */
    private CartResult result;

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

    public CartResult getResult() {
        return result;
    }

    public void setResult(CartResult result) {
        this.result = result;
    }
}
