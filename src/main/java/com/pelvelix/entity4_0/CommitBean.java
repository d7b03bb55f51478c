/*
 * Describes one entry of a cart submission: an item's id and name, a count and a present type, all
 * held in plain fields.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

/**
 * 提交购物车时 collects 中的一项
 */
public class CommitBean extends BaseEntity {

    /**
     * An int count, 0 until set; this class checks no lower or upper bound.
     */
    private int total;
    /**
     * A raw string; this class defines no allowed values for it.
     */
    private String presentType;
    private String itemName;
    private String itemId;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPresentType() {
        return presentType;
    }

    public void setPresentType(String presentType) {
        this.presentType = presentType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
