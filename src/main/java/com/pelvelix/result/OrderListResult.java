package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

public class OrderListResult extends BaseEntity {
    private OrderData order;

    public ShareResult getShare() {
        return share;
    }

    public void setShare(ShareResult share) {
        this.share = share;
    }

    private ShareResult share;

    public OrderData getOrder() {
        return order;
    }

    public void setOrder(OrderData order) {
        this.order = order;
    }

    /**
     * Package-private, unlike the other fields, so classes in com.pelvelix.result can read or
     * write it without the accessors.
     */
    String storephone;

    public String getStorephone() {
        return storephone;
    }
    public void setStorephone(String storephone) {
        this.storephone = storephone;
    }
}
