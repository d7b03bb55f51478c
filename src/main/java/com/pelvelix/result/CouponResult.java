/*
 * Stores one coupon's values: an amount, a limit amount, a name, two ids, an image URL and a use
 * scope. Every accessor only stores or returns its field, so nothing here checks that the amount
 * and limit fit together.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

public class CouponResult extends BaseEntity {
    /**
     * A double, so fractional amounts are kept, whereas limitAmount is an int and can only hold
     * whole numbers.
     */
    private double amount;
    private String couponName;
    /**
     * couponId and customerCouponId are separate fields, so setting one never changes the other.
     */
    private String couponId;
    private String customerCouponId;
    private int limitAmount;

    public int getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Declared mid-class and null until setImageUrl is called.
     */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCustomerCouponId() {
        return customerCouponId;
    }

    public void setCustomerCouponId(String customerCouponId) {
        this.customerCouponId = customerCouponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * A free-form String that is stored without any check on its value.
     */
    private String useScope;

    public String getUseScope() {
        return useScope;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }
}
