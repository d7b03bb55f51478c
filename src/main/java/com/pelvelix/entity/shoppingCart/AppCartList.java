/*
 * Holds one shopping-cart entry: item identity and name, price fields of mixed double and float
 * type, availability, display flags, a selection flag and a collect id. CartResult keeps separate
 * lists of these entries. Every field is set and read through plain accessors with no validation,
 * and some fields are declared between the methods rather than at the top.
 */
package com.pelvelix.entity.shoppingCart;

import com.pelvelix.base.BaseEntity;

public class AppCartList extends BaseEntity {

    /**
     * activityAmount and appPrice are double while originalPrice and retailPrice are float; mixing
     * them in arithmetic widens the float to double, so a float 0.1f becomes 0.10000000149011612.
     */
    private double activityAmount;
    private double appPrice;
    private int available;
    private String exhibitType;
    private String ifHasActivityAmount;
    private String imageUrl;
    private String itemId;
    private String itemName;
    /**
     * Kept as a String, unlike the int itemSize in SettlementItem.
     */
    private String itemSize;
    private float originalPrice;
    private String presentType;
    private int total;
    private boolean isCheck;//判断是否选中的标识
    private String collectId;

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    /**
     * Reads the boolean field declared below; the accessors drop the field's is prefix, so bean
     * introspection sees a property named activityGoods.
     */
    public boolean isActivityGoods() {
        return isActivityGoods;
    }

    public void setActivityGoods(boolean activityGoods) {
        isActivityGoods = activityGoods;
    }

    private boolean isActivityGoods; //是否为活动商品的标识

    public float getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(float retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * A float like originalPrice; nothing in this class relates it to originalPrice or appPrice.
     */
    private float retailPrice;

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

    /**
     * The getter is isCheck() and the setter setCheck(), so bean-based tools see a property named
     * check while the field itself is isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Both are text: any test of isHadLogo must compare its string value, and nothing here ties it
     * to whether logoUrl is set.
     */
    private String isHadLogo;//是否有logo的标识
    private String logoUrl;//logo地址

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

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPresentType() {
        return presentType;
    }

    public void setPresentType(String presentType) {
        this.presentType = presentType;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    @Override
    public String toString() {
        // Lists fields only up to isCheck and leaves out collectId, isActivityGoods, retailPrice,
        // isHadLogo and logoUrl, so log output built from it will not show those values.
        return "AppCartList{" +
                "activityAmount=" + activityAmount +
                ", appPrice=" + appPrice +
                ", available=" + available +
                ", exhibitType='" + exhibitType + '\'' +
                ", ifHasActivityAmount='" + ifHasActivityAmount + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemSize='" + itemSize + '\'' +
                ", originalPrice=" + originalPrice +
                ", presentType='" + presentType + '\'' +
                ", total=" + total +
                ", isCheck=" + isCheck +
                '}';
    }
}
