/*
 * Declares the singleton-scoped component for OrderActivity, injecting the activity and exposing
 * the CarBiz, OrderBiz and UserBiz business objects through getters.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.OrderActivity;
import com.pelvelix.business.CarBiz;
import com.pelvelix.business.OrderBiz;
import com.pelvelix.business.UserBiz;

import javax.inject.Singleton;

@Singleton
public interface OrderActivityComponent {
    //    注入OrderActivity对象
    void inject(OrderActivity orderActivity);

    CarBiz getCarBiz();
    OrderBiz getOrderBiz();
    UserBiz getUserBiz();
}
