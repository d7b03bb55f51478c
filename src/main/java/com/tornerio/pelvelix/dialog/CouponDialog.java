/*
 * Shows a coupon prompt with a message from the caller and two relabelled buttons on the shared
 * exit layout. The constructor keeps msg and storeInfo, and initViews depends on the binder having
 * filled the view fields. Confirming copies the store into the activity, posts event 54 and
 * finishes the activity; cancelling only closes the dialog.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.activity.BasicBaseActivity;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.entity.StoreInfo;

/**
 * 优惠券对话框
 *
 */

public class CouponDialog extends BaseDialog {

    Button mBtnConfirm;
    Button mBtnCancel;
    TextView mTvMsg;

    private String msg;
    private StoreInfo storeInfo;

    public CouponDialog(Activity context, ResultCallback cb, String msg, StoreInfo storeInfo) {
        super(context, cb);
        this.msg = msg;
        this.storeInfo = storeInfo;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_exit_app;
    }

    @Override
    protected void initViews(View contentView) {
        ButterKnife.bind(this, contentView);
        mTvMsg.setText(msg);
        mBtnConfirm.setText("去凑单");
        mBtnCancel.setText("下次使用");
    }

    /**
     * The host activity must be a BasicBaseActivity or the casts throw, and storeInfo must be
     * non-null here. The store name is saved under both addressName and storeName.
     */
    void toMainPage() {
        cancel();
        ((BasicBaseActivity)activity).saveToSP("storeId", storeInfo.getStore_id());
        ((BasicBaseActivity)activity).saveToSP("addressName", storeInfo.getStore_name());
        ((BasicBaseActivity)activity).saveToSP("storeName", storeInfo.getStore_name());
        ((BasicBaseActivity)activity).postRXEvent(54);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }

    void cancle() {
        cancel();
    }


}
