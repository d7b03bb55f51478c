/*
 * Holds a reward with an amount, a coupon name and a use limit, all Strings with plain accessors
 * and no checks.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 红包（推送消息中带来）
 */
public class RedBag extends BaseEntity {

    /**
     * amount is text, so callers must parse it before any arithmetic.
     */
    private String amount;
    private String couponName;
    private String useLimit;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }
}
