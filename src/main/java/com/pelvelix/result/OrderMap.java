/*
 * Groups an order's OrderData, its ShareResult and a store phone String, matching the fields of
 * OrderListResult except that storephone is private here.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

public class OrderMap extends BaseEntity {
    private String storephone;

    public String getStorephone() {
        return storephone;
    }

    public void setStorephone(String storephone) {
        this.storephone = storephone;
    }

    private OrderData order;

    public ShareResult getShare() {
        return share;
    }

    public void setShare(ShareResult share) {
        this.share = share;
    }

    /**
     * Declared after its accessors and null until setShare is called.
     */
    private ShareResult share;

    public OrderData getOrder() {
        return order;
    }

    public void setOrder(OrderData order) {
        this.order = order;
    }
}
