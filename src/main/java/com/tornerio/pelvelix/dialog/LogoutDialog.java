/*
 * Asks the user to confirm logging out, relabelling the message and buttons of the shared exit
 * layout. Confirm dismisses the dialog and then sends a Result with request code 5 to the
 * callback. Cancel only dismisses.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.entity.Result;

import javax.inject.Singleton;

/**
 * 注销对话框
 */

@Singleton
public class LogoutDialog extends BaseDialog {
    Button mBtnConfirm;
    Button mBtnCancel;
    TextView mTvMsg;

    public LogoutDialog(Activity context, ResultCallback cb) {
        super(context, cb);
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
        mTvMsg.setText("你确定不是手滑吗？~ ");
        mBtnConfirm.setText("注销");
        mBtnCancel.setText("手滑了");
    }

    void onConfirmClick() {
        // cancel() is called before the callback, so the caller's handler runs after the dismissal
        // has been requested.
        cancel();
        Result result = new Result();
        result.setRequestCode(5);
        callBack.onResult(result);
    }

    void onCancelClick() {
        cancel();
    }
}
