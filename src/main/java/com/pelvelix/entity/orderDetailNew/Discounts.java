/*
 * Holds one discount line with a type, an icon and a name, all Strings with plain accessors.
 */
package com.pelvelix.entity.orderDetailNew;

import com.pelvelix.base.BaseEntity;

/**
 * 订单详情中的优惠信息
 */
public class Discounts extends BaseEntity {

    /**
     * type is a String here, while placeOrder.Discounts keeps type as an int.
     */
    private String type;
    private String icon;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
