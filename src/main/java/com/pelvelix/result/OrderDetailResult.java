/*
 * Wraps a single OrderMap, which holds an order, its share data and a store phone string.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

public class OrderDetailResult extends BaseEntity {

    private OrderMap orderMap;

    public OrderMap getOrderMap() {
        return orderMap;
    }

    public void setOrderMap(OrderMap orderMap) {
        this.orderMap = orderMap;
    }
}
