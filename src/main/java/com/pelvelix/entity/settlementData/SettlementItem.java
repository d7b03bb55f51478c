/*
 * Describes one item line of a settlement: money values kept as float, counts as int and
 * descriptive text as String, all reached through getters and setters that store whatever they are
 * given. SettlementResult gathers these objects in its items list, and toString renders every
 * field for logging.
 */
package com.pelvelix.entity.settlementData;

import com.pelvelix.base.BaseEntity;

public class SettlementItem extends BaseEntity {

    /**
     * Kept as float, so an amount such as 19.9 is held as the nearest single-precision value; sums
     * over many items pick up rounding from each one.
     */
    private float activityAmount;
    private float appPrice;
    private int available;
    private String exhibitType;
    /**
     * A String flag rather than a boolean; no accepted values are enforced here, so any test of it
     * must compare its text.
     */
    private String ifHasActivityAmount;
    private String imageUrl;
    private String itemId;
    private String itemName;
    /**
     * An int here, while AppCartList keeps its itemSize as a String, so moving a value between the
     * two needs a conversion.
     */
    private int itemSize;
    private float originalPrice;
    private int total;

    public float getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(float activityAmount) {
        this.activityAmount = activityAmount;
    }

    public float getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(float appPrice) {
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

    public int getItemSize() {
        return itemSize;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not; a null String still
        // prints, for example itemName='null', so the method never throws for unset text.
        return "SettlementItem{" +
                "activityAmount=" + activityAmount +
                ", appPrice=" + appPrice +
                ", available=" + available +
                ", exhibitType='" + exhibitType + '\'' +
                ", ifHasActivityAmount='" + ifHasActivityAmount + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemSize=" + itemSize +
                ", originalPrice=" + originalPrice +
                ", total=" + total +
                '}';
    }
}
