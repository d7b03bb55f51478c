/*
 * Holds one item's display and pricing values: name, size, image and logo URLs, stock, favourite
 * flag, a badge flag and several prices. Each accessor only stores or returns its field, so the
 * relation between the totals and the unit prices must be kept by whatever fills the object. The
 * flags are raw int or String values rather than booleans, and no setter limits them to the codes
 * noted beside the fields.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

public class OrderViewItemResult extends BaseEntity {

    private double activityAmount;//活动总金额
    private double appPrice;//原总金额
    /**
     * Defaults to 0, so an item whose stock was never set looks the same as one with no stock.
     */
    private int available;//库存
    private String categoryId;
    private String collectId;
    private String exhibitType;
    /**
     * A String rather than a boolean, and this class attaches no meaning to its value.
     */
    private String ifHasActivityAmount;
    private String imageUrl;//图片地址

    /**
     * Kept as an int, and setIsFav accepts any int value without a range check.
     */
    private int isFav;//是否收藏
    /**
     * Because the field is a String, the codes are compared as text, for example "1" and not the
     * number 1.
     */
    private String isHadLogo;//是否有特色标签（0：没有；1：有）
    private String itemId;
    private String itemName;//品名
    private String itemSize;//规格
    private String logoUrl;
    /**
     * originalPrice and tradePrice are ints, retailPrice is a float and the totals are doubles;
     * mixed arithmetic promotes the ints, so 10 + 9.5f gives 19.5f.
     */
    private int originalPrice;//原价
    private String presentType;
    /**
     * A float holds about seven significant digits, so 0.1f is stored as a value slightly above
     * 0.1 rather than exactly 0.1.
     */
    private float retailPrice;//零售价
    /**
     * An int with no link to available or any other field in this class.
     */
    private int total;
    private int tradePrice;//活动价

    public double getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(double activityAmount) {
        this.activityAmount = activityAmount;
    }

    public double getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(double appPrice) {
        this.appPrice = appPrice;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getExhibitType() {
        return exhibitType;
    }

    public void setExhibitType(String exhibitType) {
        this.exhibitType = exhibitType;
    }

    public String getIfHasActivityAmount() {
        return ifHasActivityAmount;
    }

    public void setIfHasActivityAmount(String ifHasActivityAmount) {
        this.ifHasActivityAmount = ifHasActivityAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public String getIsHadLogo() {
        return isHadLogo;
    }

    public void setIsHadLogo(String isHadLogo) {
        this.isHadLogo = isHadLogo;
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

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Takes an int, so the caller must round or cast a fractional price first; for example, (int)
     * 19.9 passes 19.
     */
    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPresentType() {
        return presentType;
    }

    public void setPresentType(String presentType) {
        this.presentType = presentType;
    }

    public float getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(float retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(int tradePrice) {
        this.tradePrice = tradePrice;
    }
}
