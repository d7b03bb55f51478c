/*
 * Holds four price totals as doubles, each with a plain getter and setter.
 */
package com.pelvelix.entity.placeOrder;

import com.pelvelix.base.BaseEntity;

/**
 * 下单预览中的价格汇总
 */
public class Prices extends BaseEntity {

    /**
     * All four default to 0.0 and are stored as set. The class does not compute actualAmount from
     * totalAmount and discountAmount or check that they agree, and nocouponMoney is just as
     * independent.
     */
    private double totalAmount;
    private double discountAmount;
    private double actualAmount;
    private double nocouponMoney;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public double getNocouponMoney() {
        return nocouponMoney;
    }

    public void setNocouponMoney(double nocouponMoney) {
        this.nocouponMoney = nocouponMoney;
    }
}
