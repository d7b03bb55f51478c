/*
 * Holds the reply to placing an order: order id and number, a total, a callBack value and payInfo,
 * all kept as Strings with plain accessors and no checks.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 支付宝下单结果
 */
public class AliOrderResult extends BaseEntity {

    private String orderId;
    /**
     * total is text here, not a number, so callers must parse it before doing any arithmetic.
     */
    private String total;
    private String callBack;
    private String orderNo;
    private String payInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
