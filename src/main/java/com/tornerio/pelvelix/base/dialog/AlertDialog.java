/*
 * A dialog using the dialog_yes layout that shows one message and cannot be dismissed by the
 * cancel gesture. The constructor builds the dialog right away, so setMsg can be chained straight
 * after construction.
 */
package com.tornerio.pelvelix.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tornerio.pelvelix.base.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;

/**
 * 即没有取消按钮,有警告文字的Dialog
 */
public class AlertDialog extends DialogHelper {


    @Override
    protected int getLayoutID() {
        return R.layout.dialog_yes;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    private TextView mTvMsg;

    @Override
    protected void initViews(View view) {
        // Filled in during initDialog in the constructor. setMsg relies on it and has no null
        // check.
        mTvMsg = (TextView) view.findViewById(R.id.tv_yes_no_msg);

    }

    public AlertDialog(BaseActivity activity) {
        super(activity);
        initDialog();
    }

    public AlertDialog setMsg(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    @Override
    public Context getContext() {
        return getBaseActivity();
    }
}
