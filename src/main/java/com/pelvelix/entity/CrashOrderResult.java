/*
 * Holds an order reply with only an order id, a total and an order number, each a String with
 * plain accessors; unlike AliOrderResult and WXOrderResult, it has no payment data fields.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 货到付款下单结果
 */
public class CrashOrderResult extends BaseEntity {

    private String orderId;
    private String total;
    private String orderNo;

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
