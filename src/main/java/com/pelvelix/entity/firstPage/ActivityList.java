/*
 * Describes one activity record: ids, names and type, times as strings, several int counts and
 * amounts, a coupon list, and link and layout strings. Setters store the value as given and
 * getters return it unchanged. No method checks ranges or relates fields to each other, so a
 * lowerLimit above upperLimit, or a beginTime after endTime, is kept as is. The only behaviour
 * beyond storage is toString, which prints every field and embeds each coupon's own string form.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityList extends BaseEntity {
    private String activityContent;
    public void setActivityContent(String activityContent){
        this.activityContent = activityContent;
    }
    public String getActivityContent(){
        return this.activityContent;
    }
    private String activityId;
    public void setActivityId(String activityId){
        this.activityId = activityId;
    }
    public String getActivityId(){
        return this.activityId;
    }
    private String activityName;
    public void setActivityName(String activityName){
        this.activityName = activityName;
    }
    public String getActivityName(){
        return this.activityName;
    }
    private String activityNumber;
    public void setActivityNumber(String activityNumber){
        this.activityNumber = activityNumber;
    }
    public String getActivityNumber(){
        return this.activityNumber;
    }
    private String activityType;
    public void setActivityType(String activityType){
        this.activityType = activityType;
    }
    public String getActivityType(){
        return this.activityType;
    }
    /**
     * Int counts and amounts read 0 until set, so an absent value and a real zero cannot be told
     * apart here.
     */
    private  int awardCount;
    public void setAwardCount(int awardCount){
        this.awardCount = awardCount;
    }
    public int getAwardCount(){
        return this.awardCount;
    }
    /**
     * Times are kept as raw strings. No parsing or format check happens here, so any text is
     * accepted and comparisons between times are left to callers.
     */
    private String beginTime;
    public void setBeginTime(String beginTime){
        this.beginTime = beginTime;
    }
    public String getBeginTime(){
        return this.beginTime;
    }
    private int chldRdenvNum;
    public void setChldRdenvNum(int chldRdenvNum){
        this.chldRdenvNum = chldRdenvNum;
    }
    public int getChldRdenvNum(){
        return this.chldRdenvNum;
    }
    /**
     * consumAmount, remainAmount and totalAmount are independent ints. The code does not enforce,
     * for example, that remainAmount stays at or below totalAmount.
     */
    private int consumAmount;
    public void setConsumAmount(int consumAmount){
        this.consumAmount = consumAmount;
    }
    public int getConsumAmount(){
        return this.consumAmount;
    }
    /**
     * Because the list starts empty, getCouponList returns an empty list rather than null, unless
     * setCouponList is passed null. The setter keeps the caller's list reference, so later changes
     * to that list are seen here.
     */
    private List<CouponList> couponList = new ArrayList<CouponList>();
    public void setCouponList(List<CouponList> couponList){
        this.couponList = couponList;
    }
    public List<CouponList> getCouponList(){
        return this.couponList;
    }

    private String createTime;
    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }
    public String getCreateTime(){
        return this.createTime;
    }
    private String creater;
    public void setCreater(String creater){
        this.creater = creater;
    }
    public String getCreater(){
        return this.creater;
    }
    private String endTime;
    public void setEndTime(String endTime){
        this.endTime = endTime;
    }
    public String getEndTime(){
        return this.endTime;
    }
    private String gotoType;
    public void setGotoType(String gotoType){
        this.gotoType = gotoType;
    }
    public String getGotoType(){
        return this.gotoType;
    }
    private String imageUrl;
    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }
    public String getImageUrl(){
        return this.imageUrl;
    }
    private String layoutType;
    public void setLayoutType(String layoutType){
        this.layoutType = layoutType;
    }
    public String getLayoutType(){
        return this.layoutType;
    }
    /**
     * lowerLimit and upperLimit are stored separately, and nothing enforces that one stays at or
     * below the other.
     */
    private int lowerLimit;
    public void setLowerLimit(int lowerLimit){
        this.lowerLimit = lowerLimit;
    }
    public int getLowerLimit(){
        return this.lowerLimit;
    }
    private String modifier;
    public void setModifier(String modifier){
        this.modifier = modifier;
    }
    public String getModifier(){
        return this.modifier;
    }
    private String modifyTime;
    public void setModifyTime(String modifyTime){
        this.modifyTime = modifyTime;
    }
    public String getModifyTime(){
        return this.modifyTime;
    }
    private int remainAmount;
    public void setRemainAmount(int remainAmount){
        this.remainAmount = remainAmount;
    }
    public int getRemainAmount(){
        return this.remainAmount;
    }
    private String remarks;
    public void setRemarks(String remarks){
        this.remarks = remarks;
    }
    public String getRemarks(){
        return this.remarks;
    }
    /**
     * status is free text and no values are checked here.
     */
    private String status;
    public void setStatus(String status){
        this.status = status;
    }
    public String getStatus(){
        return this.status;
    }
    private String storeId;
    public void setStoreId(String storeId){
        this.storeId = storeId;
    }
    public String getStoreId(){
        return this.storeId;
    }
    private String storeName;
    public void setStoreName(String storeName){
        this.storeName = storeName;
    }
    public String getStoreName(){
        return this.storeName;
    }
    private String targetUrl;
    public void setTargetUrl(String targetUrl){
        this.targetUrl = targetUrl;
    }
    public String getTargetUrl(){
        return this.targetUrl;
    }
    private int totalAmount;
    public void setTotalAmount(int totalAmount){
        this.totalAmount = totalAmount;
    }
    public int getTotalAmount(){
        return this.totalAmount;
    }
    private int upperLimit;
    public void setUpperLimit(int upperLimit){
        this.upperLimit = upperLimit;
    }
    public int getUpperLimit(){
        return this.upperLimit;
    }

    /**
     * Prints all 27 fields in declaration order, with strings in quotes and numbers bare. A null
     * string prints as 'null'. couponList goes through List.toString, so an empty list prints as
     * [] and two coupons print as [a, b], using each element's own toString.
     */
    @Override
    public String toString(){
        return "ActivityList{" +
                "activityContent='" + activityContent + '\'' +
                ", activityId='" + activityId + '\'' +
                ", activityName='" + activityName + '\'' +
                ", activityNumber='" + activityNumber + '\'' +
                ", activityType='" + activityType + '\'' +
                ", awardCount=" + awardCount +
                ", beginTime='" + beginTime + '\'' +
                ", chldRdenvNum=" + chldRdenvNum +
                ", consumAmount=" + consumAmount +
                ", couponList=" + couponList +
                ", createTime='" + createTime + '\'' +
                ", creater='" + creater + '\'' +
                ", endTime='" + endTime + '\'' +
                ", gotoType='" + gotoType + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", layoutType='" + layoutType + '\'' +
                ", lowerLimit=" + lowerLimit +
                ", modifier='" + modifier + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", remainAmount=" + remainAmount +
                ", remarks='" + remarks + '\'' +
                ", status='" + status + '\'' +
                ", storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", totalAmount=" + totalAmount +
                ", upperLimit=" + upperLimit +
                '}';
    }
}
