/*
 * Describes one item that can be borrowed: its id, name, image URL, a price and an availability
 * count, with plain accessors.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 免费借用的物品
 */
public class BorrowGoods extends BaseEntity {

    private String itemId;
    private String itemName;
    private String imageUrl;
    /**
     * appPrice is a double that defaults to 0.0 when never set, so a zero price and a missing
     * price look the same.
     */
    private double appPrice;
    /**
     * available is an int count that defaults to 0, and nothing here keeps it from going negative.
     */
    private int available;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
}
