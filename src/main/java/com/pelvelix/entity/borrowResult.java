/*
 * Holds an item id, an int count and an item type string, with plain accessors.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 再来一单时取回的商品
 */
public class borrowResult extends BaseEntity {

    private String itemId;
    /**
     * nums defaults to 0 when never set, and nothing here blocks a negative count.
     */
    private int nums;
    private String itemType;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
