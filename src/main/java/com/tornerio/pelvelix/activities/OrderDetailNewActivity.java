/*
 * Order detail screen that reads an OrderResult from the intent extra "data" and asks the injected
 * presenter to load that order's details by id. The presenter reports back through the
 * IOrderDetailNewActivity callbacks below, and their bodies are empty, so a successful load does
 * not change the screen beyond its title.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.IOrderDetailNewActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IOrderDetailNewActivity;
import com.pelvelix.annotation.Inject2;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.borrowResult;
import com.pelvelix.entity.orderData.OrderResult;
import com.pelvelix.entity.orderDetail.OrderRoot;
import com.pelvelix.result.OrderReason;

import java.util.List;

public class OrderDetailNewActivity extends BaseActivity implements IOrderDetailNewActivity {
    @Inject2
    private IOrderDetailNewActivityPresenter mPresenter;

    /**
     * Kept for the activity's lifetime once read from the intent.
     */
    private OrderResult orderResult;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_detail_new;
    }

    @Override
    public void onOrderDetailGet(OrderRoot orderRoot) {

    }

    /**
     * Like onOrderDetailGet, the presenter's other answers leave this screen unchanged: it has no
     * button that asks for them.
     */
    @Override
    public void onOrderDetailGetFail() {
    }

    @Override
    public void cancelOrderSuccess() {
    }

    @Override
    public void rePayAliSuccess(AliOrderResult result) {
    }

    @Override
    public void rePayWXSuccess(WXOrderResult result) {
    }

    @Override
    public void returnOrderSuccess() {
    }

    @Override
    public void reminderOrderSuccess() {
    }

    @Override
    public void customerSuccess() {
    }

    @Override
    public void anotherOrderSuccess(List<borrowResult> result) {
    }

    @Override
    public void returnReason(OrderReason orderReason) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("订单详情");
        //取数据，如果没有就finish
        orderResult = (OrderResult)getIntent().getSerializableExtra("data");
        // A missing or non-OrderResult extra ends in a toast and finish without any presenter
        // call.
        if (orderResult != null) {
            mPresenter.queryOrderDetail(orderResult.getOrderId());
        } else {
            toast("找不到订单或订单已删除！");
            finish();
        }
    }
}
