/*
 * Abstract two-button confirmation dialog whose subclasses supply the layout. Both buttons call
 * their optional listener and then cancel the dialog. Through DialogHelper.onCancel, that cancel
 * tears the helper down. A second message line, tv_msg, is hidden until setMsg1 gives it text.
 */
package com.tornerio.pelvelix.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tornerio.pelvelix.base.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;

public abstract class BaseDialogYesOrNo extends DialogHelper {


    @Override
    protected boolean isCancelable() {
        return false;
    }

    /**
     * initDialog runs here, before this class's field setup continues, so msg1 is still null at
     * that point. The secondary message therefore starts hidden.
     */
    public BaseDialogYesOrNo(BaseActivity activity) {
        super(activity);
        initDialog();
    }

    private TextView mTvMsg;
    private Button mBtnCancel;
    private Button mBtnOk;

    private TextView mTvMsg1;

    @Override
    protected void initViews(View view) {
        mTvMsg = (TextView) view.findViewById(R.id.tv_yes_no_msg);
        mTvMsg1 = (TextView) view.findViewById(R.id.tv_msg);
        mBtnCancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        mBtnOk = (Button) view.findViewById(R.id.btn_dialog_ok);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                // cancel() also clears the Dialog, so the next show() builds a new one.
                cancel();
            }
        });

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick();
                }
                cancel();
            }
        });
        // initViews can run again when show() rebuilds the dialog, so the visibility is restored
        // from the stored msg1. The secondary text itself is not set again here.
        if (TextUtils.isEmpty(msg1)) {
            if (mTvMsg1 != null) mTvMsg1.setVisibility(View.GONE);
        } else {
            if (mTvMsg1 != null) mTvMsg1.setVisibility(View.VISIBLE);
        }
    }

    public BaseDialogYesOrNo setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public BaseDialogYesOrNo setOnCancelClickListener(onCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }

    /**
     * The null check lets layouts without tv_yes_no_msg use this class. The message is not stored,
     * so it is lost if the dialog is rebuilt.
     */
    public BaseDialogYesOrNo setMsg(String msg) {
        if (mTvMsg != null) {
            mTvMsg.setText(msg);
        }
        return this;
    }

    private String msg1;

    /**
     * Stores the text so a later rebuild keeps the line visible, and shows it at once if the view
     * exists.
     */
    public BaseDialogYesOrNo setMsg1(String msg) {
        msg1 = msg;
        if (mTvMsg1 != null) {
            mTvMsg1.setText(msg);
            mTvMsg1.setVisibility(View.VISIBLE);
        }

        return this;
    }

    @Override
    public Context getContext() {
        return getBaseActivity();
    }

    public interface OnOkClickListener {
        void onOkClick();
    }

    public interface onCancelClickListener {
        void onCancelClick();
    }

    /**
     * The field has the same name as its interface type; the setter assigns it through this.
     */
    private onCancelClickListener onCancelClickListener;
    private OnOkClickListener onOkClickListener;


}
