/*
 * Holds one discount with an int type, a name, a double amount and an icon string, with plain
 * accessors.
 */
package com.pelvelix.entity.placeOrder;

import com.pelvelix.base.BaseEntity;

/**
 * 下单预览中的优惠
 */
public class Discounts extends BaseEntity {

    /**
     * type defaults to 0 and amount to 0.0 when never set, and nothing here ties an amount to a
     * type.
     */
    private int type;
    private String name;
    private double amount;
    private String activityicon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getActivityicon() {
        return activityicon;
    }

    public void setActivityicon(String activityicon) {
        this.activityicon = activityicon;
    }
}
