/*
 * A tip dialog that shows one line of text and cancels itself about three seconds after each show.
 * The constructor stores the text and builds a handler. initViews binds mTvTip and fills it with
 * that text. show() restarts a delayed message that the handler turns into cancel().
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;

public class TipDialog extends BaseDialog {

    TextView mTvTip;
    private String tip = "";

    public TipDialog(Activity activity , ResultCallback callBack,String tip) {
        super(activity,callBack);
        this.tip = tip;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only show() posts anything, and it only posts message 1. The isShowing check
                // skips cancel when the dialog has already been closed within the three seconds.
                if (msg.what == 1) {
                    if (dialog != null && dialog.isShowing()){
                        dialog.cancel();
                    }
                }
            }
        };
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_point;
    }

    private final Handler handler;

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        mTvTip.setText(tip);
    }

    @Override
    public void show() {
        super.show();
        if (handler != null) {
            // restart the auto-dismiss timer
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1,3000);
        }
    }
}
