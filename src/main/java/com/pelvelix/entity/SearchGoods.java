/*
 * Holds one goods record: names, size, image and logo links, two float prices, a sales figure, an
 * int availability value and two activity fields. Callers or Jackson binding fill it through the
 * setters, and the getters read it back. Each accessor only reads or writes its own field, so the
 * order of calls does not matter. Until a field is set, String fields read null, and float and int
 * fields read zero.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchGoods extends BaseEntity {
    private String imageMiddleUrl;

    public String getImageMiddleUrl() {
        return imageMiddleUrl;
    }

    public void setImageMiddleUrl(String imageMiddleUrl) {
        this.imageMiddleUrl = imageMiddleUrl;
    }

    private String itemSize;

    public String getItemSize() {
        return itemSize;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    private String itemName;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    private String itemNo;

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    /**
     * A float field reads 0.0 until it is set, so an absent price looks the same as a price of
     * zero.
     */
    private float originalPrice;

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String logoUrl;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    private String isHadLogo;

    public String getIsHadLogo() {
        return isHadLogo;
    }

    public void setIsHadLogo(String isHadLogo) {
        this.isHadLogo = isHadLogo;
    }

    /**
     * The monthly sale figure is kept as a String, not a number, so any text the source sends is
     * stored without parsing.
     */
    private String monthlySale;

    public String getMonthlySale() {
        return monthlySale;
    }

    public void setMonthlySale(String monthlySale) {
        this.monthlySale = monthlySale;
    }

    /**
     * This int reads 0 until it is set; this class gives no meaning to any particular value.
     */
    private int available;

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    private float appPrice;
    public float getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(float appPrice) {
        this.appPrice = appPrice;
    }

    /**
     * The annotation binds this field to the capitalized JSON key "ActivityAmount". Jackson's
     * default naming from getActivityAmount would produce the lowercase "activityAmount" instead.
     */
    @JsonProperty("ActivityAmount")
    private float ActivityAmount;

    public float getActivityAmount() {
        return ActivityAmount;
    }

    public void setActivityAmount(float activityAmount) {
        ActivityAmount = activityAmount;
    }

    /**
     * This field follows the same pattern under the key "IfHasActivityAmount". It is a String
     * rather than a boolean, so the value is stored as whatever text arrives.
     */
    @JsonProperty("IfHasActivityAmount")
    private String IfHasActivityAmount;

    public String getIfHasActivityAmount() {
        return IfHasActivityAmount;
    }

    public void setIfHasActivityAmount(String ifHasActivityAmount) {
        IfHasActivityAmount = ifHasActivityAmount;
    }

    /**
     * Prints nine of the fourteen fields. The middle image URL, logo URL, logo flag and both
     * activity fields are left out, so they never show up in output built from this string.
     */
    @Override
    public String toString() {
        return "SearchGoods{" +
                "itemSize='" + itemSize + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemNo='" + itemNo + '\'' +
                ", originalPrice=" + originalPrice +
                ", imageUrl='" + imageUrl + '\'' +
                ", monthlySale='" + monthlySale + '\'' +
                ", available=" + available +
                ", itemId='" + itemId + '\'' +
                ", appPrice=" + appPrice +
                '}';
    }
}
