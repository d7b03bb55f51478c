/*
 * Keeps the OrderActivity given at construction and returns that same reference, null included,
 * from provideOrderActivity.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.OrderActivity;

public class OrderActivityModule {

    private OrderActivity mOrderActivity;


    public OrderActivityModule(OrderActivity orderActivity) {
        this.mOrderActivity = orderActivity;
    }

    public OrderActivity provideOrderActivity(){
        return this.mOrderActivity;
    }
}
