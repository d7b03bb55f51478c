/*
 * Holds the fields of one payment record: order id and number, total, pay way, app id, prepay id,
 * sign, timestamp, nonce, pay signature and a callback. Each accessor only stores or returns its
 * field, with no parsing or validation. toString lists every field with callBack last, quoting the
 * String fields and printing the double and Object fields bare.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

public class PayOnlineResult extends BaseEntity {

    private String sign;

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    //一个回调地址
    private String callBack;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * A double, so toString prints it in Double's default format, for example 12.5 or 12.0.
     */
    private double total;
    private String appId;
    private String orderNo;
    /**
     * timeStamp, nonceStr and paySign are typed Object, so they keep whatever type was assigned,
     * and toString prints them through their own toString without quotes.
     */
    private Object timeStamp;
    private Object nonceStr;
    private String payWay;
    private String prepayId;
    private Object paySign;
    private String orderId;


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public Object getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Object timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Object getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(Object nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public Object getPaySign() {
        return paySign;
    }

    public void setPaySign(Object paySign) {
        this.paySign = paySign;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    /**
     * A null String field prints inside quotes as orderId='null', while a null Object field prints
     * as paySign=null without quotes.
     */
    @Override
    public String toString() {
        return "PayOnlineResult{" +
                "sign='" + sign + '\'' +
                ", total=" + total +
                ", appId='" + appId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", timeStamp=" + timeStamp +
                ", nonceStr=" + nonceStr +
                ", payWay='" + payWay + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", paySign=" + paySign +
                ", orderId='" + orderId + '\'' +
                ", callBack='" + callBack + '\'' +
                '}';
    }
}
