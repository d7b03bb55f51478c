/*
 * Asks the user to confirm withdrawing an order. initViews sets the message and both button labels
 * in code, replacing whatever the layout holds. mBtnConfirm is labelled to reconsider and only
 * dismisses. mBtnCancel is labelled to insist and posts event 516 to the host before dismissing.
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

public class RemoveOrderDialog extends BaseDialog {
    TextView mTvMsg;
    Button mBtnConfirm;
    Button mBtnCancel;

    public RemoveOrderDialog(Activity context, ResultCallback resultCallback) {
        super(context, resultCallback);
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
    protected void initViews(View layout) {
        ButterKnife.bind(this, layout);
        mTvMsg.setText("确定要退单嘛~");
        mBtnConfirm.setText("再考虑一下~");
        mBtnCancel.setText("坚持退单");
    }

    /**
     * The host must be a BasicBaseActivity, or the cast throws before the dialog closes.
     */
    void toMainPage() {
        ((BasicBaseActivity) activity).postRXEvent(516);
        cancel();
    }

    void cancle() {
        cancel();
    }
}
