/*
 * Holds a summary of one order: id, amount paid, address id, business type, creation time and pay
 * status, with plain accessors and a toString that prints every field.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 订单（网页订单页传来的简要信息）
 */
public class Order extends BaseEntity {

    private String orderId;
    /**
     * actualAmount is a double that defaults to 0.0; businessType and payStatus are Strings here,
     * while OrderResult keeps businessType as an int.
     */
    private double actualAmount;
    private String addressId;
    private String businessType;
    private String createTime;
    private String payStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Prints all six fields and quotes the String ones. An amount set to 12 prints as
     * actualAmount=12.0 because a whole double is printed with .0, and an unset id prints as
     * orderId='null'.
     */
    @Override
    public String toString() {
        return "Order{" +
                "orderId='" + orderId + '\'' +
                ", actualAmount=" + actualAmount +
                ", addressId='" + addressId + '\'' +
                ", businessType='" + businessType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", payStatus='" + payStatus + '\'' +
                '}';
    }
}
