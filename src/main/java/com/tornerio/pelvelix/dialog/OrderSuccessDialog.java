/*
 * Shows a 280 dp confirmation dialog over the order screen that reports itself as not cancelable,
 * with a 0.3 dim. Its confirm button closes the dialog and then finishes the order activity it was
 * built with.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.dialog.DialogHelper;

public class OrderSuccessDialog extends DialogHelper {

    private OrderActivity orderActivity;

    public OrderSuccessDialog(OrderActivity activity){
        super(activity);
        this.orderActivity = activity;
        initDialog();
    }

    @Override
    protected int getWidth() {
        // 280 dp converted to pixels for the current screen density.
        return DensityUtil.dip2px(activity,280);
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_order_success;
    }

    @Override
    protected float getDimAmount() {
        return 0.3f;
    }

    @Override
    protected void initViews(View view) {

    }

    public void onViewClicked() {
        cancel();
        // The activity kept from the constructor is finished after the dialog is cancelled.
        orderActivity.finish();
    }
}
