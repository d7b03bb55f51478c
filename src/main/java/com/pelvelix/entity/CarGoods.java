/*
 * Bean for one goods line in the cart. It holds item identity, name, size, type, image, display
 * type, several prices, quantity, availability, an activity amount with its flag, and the checked
 * state used for selection. getNums and setNums are aliases of getTotal and setTotal over the same
 * field. toString lists every field except salePrice.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

public class CarGoods extends BaseEntity{

    /**
     * Prices are float, so most decimal amounts are held only approximately. For example, 0.1f is
     * stored as about 0.100000001, and sums of such values can drift in the last digits.
     */
    private float appPrice;
    private int available;
    private String exhibitType;
    private String imageUrl;
    private String itemId;
    private String itemName;
    private String itemSize;

    private String itemType;
    private float originalPrice;
    /**
     * The quantity, read and written under both the name total and the name nums.
     */
    private int total;
    /**
     * 是否选中
     */
    private boolean isCheck;
    /**
     * Kept as text rather than a boolean, so its value is whatever string was set.
     */
    private String ifHasActivityAmount;
    private float activityAmount;
    /**
     * 售价
     */
    private float salePrice;

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public String getIfHasActivityAmount() {
        return ifHasActivityAmount;
    }

    public void setIfHasActivityAmount(String ifHasActivityAmount) {
        this.ifHasActivityAmount = ifHasActivityAmount;
    }

    public float getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(float activityAmount) {
        this.activityAmount = activityAmount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The setter is named setCheck for the field isCheck, so bean-style tools see a property named
     * check.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public String getExhibitType() {
        return exhibitType;
    }

    public void setExhibitType(String exhibitType) {
        this.exhibitType = exhibitType;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public float getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(float appPrice) {
        this.appPrice = appPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getNums() {
        return total;
    }

    public void setNums(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "CarGoods{" +
                "appPrice=" + appPrice +
                ", available=" + available +
                ", exhibitType='" + exhibitType + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemType='" + itemType + '\'' +
                ", itemSize='" + itemSize + '\'' +
                ", originalPrice=" + originalPrice +
                ", total=" + total +
                ", isCheck=" + isCheck +
                ", ifHasActivityAmount='" + ifHasActivityAmount + '\'' +
                ", activityAmount=" + activityAmount +
                '}';
    }
}
