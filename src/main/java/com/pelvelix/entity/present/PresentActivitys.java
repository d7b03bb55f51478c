/*
 * Carries the descriptive and numeric data of one activity: naming and type strings, a begin and
 * end time, image and target links, store identity, count and amount limits, and an optional list
 * of coupons. PresentResult exposes one instance through getActivity, alongside the activity's
 * rules. All members are plain fields with getter and setter pairs. No method derives one value
 * from another or enforces limits, so any consistency among the fields depends on the values that
 * callers set.
 */
package com.pelvelix.entity.present;

import com.pelvelix.entity.firstPage.CouponList;

import java.util.List;


public class PresentActivitys {
    private String activityContent;
    private String activityId;

    private String activityName;
    private String activityNumber;
    private String activityScope;
    private String activityType;

    /**
     * awardCount and chldRdenvNum are independent ints that default to 0; no setter links them to
     * each other or to the amount fields below.
     */
    private int awardCount;
    private String backImageUrl;
    /**
     * beginTime and endTime are Strings, so ordering them needs parsing first; comparing the raw
     * text orders them correctly only when both use the same fixed-width format.
     */
    private String beginTime;
    private int chldRdenvNum;

    /**
     * consumAmount is an int, so it holds whole units only, unlike the double and float amounts in
     * ActivityRuleList.
     */
    private int consumAmount;

    /**
     * Unlike the lists in ActivityRuleList and PresentResult, this one has no initializer, so
     * getCouponList returns null until setCouponList is called; callers that iterate it must check
     * for null.
     */
    private List<CouponList> couponList;

    /**
     * Every time in this class is a String, whereas ActivityRuleList stores createTime and
     * modifyTime as ints, so moving a time between the two types needs an explicit conversion.
     */
    private String createTime;

    private String creater;
    private String endTime;
    private String gotoType;
    private String imageUrl;
    private String layoutType;
    /**
     * lowerLimit and upperLimit are independent ints that default to 0; neither setter checks that
     * lowerLimit does not exceed upperLimit.
     */
    private int lowerLimit;
    private String modifier;
    private String modifyTime;
    private String overBackImageUrl;
    /**
     * remainAmount is not tied to totalAmount: setting one leaves the other unchanged, so a
     * remainder larger than the total is accepted.
     */
    private int remainAmount;
    private String remarks;
    /**
     * status is a free-form String; this class enforces no set of allowed values.
     */
    private String status;
    private String storeId;
    private String storeName;
    private String targetUrl;
    private int totalAmount;
    private int upperLimit;

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getActivityNumber() {
        return activityNumber;
    }

    public void setActivityScope(String activityScope) {
        this.activityScope = activityScope;
    }

    public String getActivityScope() {
        return activityScope;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setAwardCount(int awardCount) {
        this.awardCount = awardCount;
    }

    public int getAwardCount() {
        return awardCount;
    }

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setChldRdenvNum(int chldRdenvNum) {
        this.chldRdenvNum = chldRdenvNum;
    }

    public int getChldRdenvNum() {
        return chldRdenvNum;
    }

    public void setConsumAmount(int consumAmount) {
        this.consumAmount = consumAmount;
    }

    public int getConsumAmount() {
        return consumAmount;
    }

    public void setCouponList(List<CouponList> couponList) {
        this.couponList = couponList;
    }

    public List<CouponList> getCouponList() {
        return couponList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreater() {
        return creater;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setGotoType(String gotoType) {
        this.gotoType = gotoType;
    }

    public String getGotoType() {
        return gotoType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLowerLimit(int lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setOverBackImageUrl(String overBackImageUrl) {
        this.overBackImageUrl = overBackImageUrl;
    }

    public String getOverBackImageUrl() {
        return overBackImageUrl;
    }

    public void setRemainAmount(int remainAmount) {
        this.remainAmount = remainAmount;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

}
