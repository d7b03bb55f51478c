/*
 * Holds one customer coupon: its id, name, amount, use limit, expiry, an int usability value, a
 * message and remarks, with plain accessors and a toString.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 优惠券
 */
public class Coupon extends BaseEntity {

    private String custCouId;
    private String couponName;
    /**
     * couponAmount, useLimit and outOfDate are Strings, so any sum or date comparison needs
     * parsing by the caller.
     */
    private String couponAmount;
    private String useLimit;
    private String outOfDate;
    /**
     * canUse is an int that defaults to 0 when never set, and this class gives its values no
     * meaning of its own.
     */
    private int canUse;
    private String message;
    private String remarks;

    public String getCustCouId() {
        return custCouId;
    }

    public void setCustCouId(String custCouId) {
        this.custCouId = custCouId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }

    public String getOutOfDate() {
        return outOfDate;
    }

    public void setOutOfDate(String outOfDate) {
        this.outOfDate = outOfDate;
    }

    public int getCanUse() {
        return canUse;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Prints six of the eight fields and leaves out message and remarks. For a coupon where only
     * custCouId "7" and canUse 1 are set, it gives Coupon{custCouId='7', couponName='null',
     * couponAmount='null', useLimit='null', outOfDate='null', canUse=1}.
     */
    @Override
    public String toString() {
        return "Coupon{" +
                "custCouId='" + custCouId + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponAmount='" + couponAmount + '\'' +
                ", useLimit='" + useLimit + '\'' +
                ", outOfDate='" + outOfDate + '\'' +
                ", canUse=" + canUse +
                '}';
    }
}
