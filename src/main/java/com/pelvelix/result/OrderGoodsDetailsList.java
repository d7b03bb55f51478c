/*
 * Holds one ordered item as a flat set of fields: identifiers, name, size, type, image URL,
 * quantity, several prices and record bookkeeping such as creator, modifier, status and version.
 * Each accessor only stores or returns its field, so nothing here computes line totals or checks
 * that the quantity and the prices agree. Although the name ends in List, an instance holds no
 * collection, only the values of one item.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

public class OrderGoodsDetailsList extends BaseEntity {

    private String barCode;
    private String createTime;
    private String creater;
    private String exhibitId;
    private String imageUrl;
    private String itemId;
    private String itemName;
    private String itemSize;
    private String itemType;
    private String modifier;
    /**
     * Typed Object, unlike the String createTime, so it keeps whatever runtime type was assigned;
     * a reader must check that type before treating the value as text or a number.
     */
    private Object modifyTime;
    /**
     * An int quantity that defaults to 0 when it is never set, so an unset count cannot be told
     * apart from zero.
     */
    private int nums;
    private String ordDetId;
    private String orderId;
    /**
     * originPrice and salePrice are doubles and keep fractions, while shareBenefitPrice and
     * tradePrice are ints; for example, 9.9 fits salePrice, but an int cast of 9.9 passes 9 to
     * setTradePrice.
     */
    private double originPrice;
    private String presentType;
    private String remarks;
    private double salePrice;
    private int shareBenefitPrice;
    private String sysDeleter;
    /**
     * sysStatus is a String, so any status codes are compared as text and are not checked here.
     */
    private String sysStatus;
    private int tradePrice;
    /**
     * An int counter that defaults to 0 and is never incremented by this class.
     */
    private int versions;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getExhibitId() {
        return exhibitId;
    }

    public void setExhibitId(String exhibitId) {
        this.exhibitId = exhibitId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemSize() {
        return itemSize;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    /**
     * Returns the stored Object unchanged, so its type is whatever setModifyTime last received.
     */
    public Object getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getOrdDetId() {
        return ordDetId;
    }

    public void setOrdDetId(String ordDetId) {
        this.ordDetId = ordDetId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public String getPresentType() {
        return presentType;
    }

    public void setPresentType(String presentType) {
        this.presentType = presentType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getShareBenefitPrice() {
        return shareBenefitPrice;
    }

    public void setShareBenefitPrice(int shareBenefitPrice) {
        this.shareBenefitPrice = shareBenefitPrice;
    }

    public String getSysDeleter() {
        return sysDeleter;
    }

    public void setSysDeleter(String sysDeleter) {
        this.sysDeleter = sysDeleter;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    /**
     * Returns the int field as stored; no conversion to or from the double price fields happens
     * here.
     */
    public int getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(int tradePrice) {
        this.tradePrice = tradePrice;
    }

    public int getVersions() {
        return versions;
    }

    public void setVersions(int versions) {
        this.versions = versions;
    }
}
