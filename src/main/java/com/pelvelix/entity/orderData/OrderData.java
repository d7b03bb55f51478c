/*
 * Holds just an image URL for one item of an order, with a getter and a setter.
 */
package com.pelvelix.entity.orderData;

import com.pelvelix.base.BaseEntity;

/**
 * 订单中的一个商品（旧版）
 */
public class OrderData extends BaseEntity {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
