/*
 * Holds one order with its item list, amount, address id, business type, creation time and pay
 * status, with plain accessors.
 */
package com.pelvelix.entity.orderData;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表中的一个订单（旧版）
 */
public class OrderResult extends BaseEntity {

    private String orderId;
    /**
     * details starts as an empty list, so an order that was never given items reports size 0;
     * setDetails stores the given reference and may set it to null.
     */
    private List<OrderData> details = new ArrayList<>();
    /**
     * actualAmount is a float here, while Order keeps it as a double; a float holds about seven
     * significant digits.
     */
    private float actualAmount;
    private String addressId;
    /**
     * businessType is an int that defaults to 0, while Order stores it as a String.
     */
    private int businessType;
    private String createTime;
    private String payStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<OrderData> getDetails() {
        return details;
    }

    public void setDetails(List<OrderData> details) {
        this.details = details;
    }

    public float getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(float actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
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
}
