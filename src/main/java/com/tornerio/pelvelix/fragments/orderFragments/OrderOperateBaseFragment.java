/*
 * Base class for the order-status header fragments. It holds the order passed in through
 * setOrderData and hands each button action to the hosting activity, which must implement
 * IOrderOperator.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.interfaces.IOrderDetailHeaderFragment;
import com.tornerio.pelvelix.interfaces.IOrderOperator;
import com.pelvelix.entity.orderDetail.OrderRoot;

/**
 * 订单状态操作相关的Fragment基类
 */

public abstract class OrderOperateBaseFragment extends BaseFragment implements IOrderDetailHeaderFragment {

    /**
     * This stays null until setOrderData is called, and subclasses read it in onViewCreate and in
     * their click handlers.
     */
    protected OrderRoot detailData;

    @Override
    public void setOrderData(OrderRoot orderData) {
        detailData = orderData;
    }

    /**
     * 得到订单操作类的实例 ，各个操作交互均通过此实例
     */
    protected IOrderOperator getOrderOperator() {
        BaseActivity activity = getBaseActivity();
        if (activity != null && activity instanceof IOrderOperator) {
            return (IOrderOperator) activity;
        } else {
            // Any other host, or no attached activity, makes the click fail here with a
            // RuntimeException.
            throw new RuntimeException("Activity type incompatible !! IOrderOperator type is required !");
        }
    }
}
