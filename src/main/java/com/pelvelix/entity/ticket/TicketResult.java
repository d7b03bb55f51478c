/*
 * Describes one customer coupon with its id, name, image, store, source, end time, minimum spend
 * and amount, each set and read through plain accessors. Values are stored exactly as given: the
 * end time stays a String, usability is an int, and nothing compares couponAmount with useLimit.
 * The class declares no toString of its own.
 */
package com.pelvelix.entity.ticket;

import com.pelvelix.base.BaseEntity;

public class TicketResult extends BaseEntity {
    private String custCouId;//	custCouId	优惠券编号
    /**
     * An int rather than a boolean; the code gives no meaning to particular values, so callers
     * decide which ones count as usable.
     */
    private int canUse;//	canUse	判断优惠券是否可用
    private String couponName;//	couponName 优惠券名称
    private String getWay;//	getWay	优惠券获得方式
    private String imageUrl;//	imageUrl	优惠券图片保存地址
    private String storeId;//	storeId		店铺编号
    /**
     * Kept as text and never parsed here, so any date comparison has to parse it first.
     */
    private String outOfDate;//	outOfDate	优惠结束时间
    /**
     * Both amounts are double and no rule links them: a coupon of 20 with a limit of 100, or one
     * of 150 with a limit of 100, is stored unchanged.
     */
    private double useLimit;//	useLimit	优惠劵使用限制金额
    private double couponAmount;//	couponAmount	优惠券金额

    public String getCustCouId() {
        return custCouId;
    }

    public void setCustCouId(String custCouId) {
        this.custCouId = custCouId;
    }

    public int getCanUse() {
        return canUse;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getGetWay() {
        return getWay;
    }

    public void setGetWay(String getWay) {
        this.getWay = getWay;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOutOfDate() {
        return outOfDate;
    }

    public void setOutOfDate(String outOfDate) {
        this.outOfDate = outOfDate;
    }

    public double getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(double useLimit) {
        this.useLimit = useLimit;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }
}
