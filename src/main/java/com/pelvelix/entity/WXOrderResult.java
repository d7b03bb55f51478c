/*
 * Holds the reply to placing an order: an order id and number, a numeric total, a prepayId, an
 * appId, a mchId and two signature strings, all with plain accessors.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 微信下单结果
 */
public class WXOrderResult extends BaseEntity {

    private String orderId;
    /**
     * total is a double here and defaults to 0.0, while AliOrderResult and CrashOrderResult keep
     * total as a String.
     */
    private double total;
    private String orderNo;
    private String prepayId;
    private String appId;
    private String mchId;
    /**
     * paySign and sign are separate values stored as received; the class neither computes nor
     * checks either one.
     */
    private String paySign;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
