/*
 * Collects free-text feedback and hands it to the caller's ResultCallback as a Result with request
 * code 33, with the text as its object. Commit rejects empty input by showing a snack message on
 * the hosting BaseActivity and leaving the dialog open. Close and cancel only dismiss, and the
 * dialog spans the full screen width. getEventResults returns null, and the buttons are wired
 * through the binder instead.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.entity.Result;

import java.util.HashMap;

import javax.inject.Singleton;

/**
 * 意见反馈dialog
 */

@Singleton
public class FeedbackDialog extends BaseDialog {
    EditText mEtFeedbackContent;

    public FeedbackDialog(Activity context, ResultCallback cb) {
        super(context, cb);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_feedback;
    }

    @Override
    protected void initViews(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected HashMap<Integer, Result> getEventResults() {
        return null;
    }

    void onCloseClick() {
        cancel();
    }

    void onCommitClick() {
        String content = mEtFeedbackContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ((BaseActivity)activity).snack("亲，请先输入反馈信息吧！~");
            return;
        }
        // 把内容返回
        Result result = new Result();
        result.setRequestCode(33);
        result.setObj(content);
        // The callback runs before cancel(), so the caller gets the text while the dialog is still
        // up.
        callBack.onResult(result);
        cancel();
    }

    void onCancelClick() {
        cancel();
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
