/*
 * Asks for one line of text and returns it, trimmed, to the callback as a Result with request code
 * 37 and the text as its object. An empty entry shows a toast and keeps the dialog open; cancel
 * only dismisses.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.tornerio.pelvelix.base.Utils.ToastUtil;
import com.pelvelix.entity.Result;

import javax.inject.Singleton;

/**
 * 只有一行的输入框对话框
 */

@Singleton
public class OneLineInputDialog extends BaseDialog{
    EditText mEtMsg;

    public OneLineInputDialog(Activity context, ResultCallback cb) {
        super(context, cb);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_online_input;
    }

    @Override
    protected void initViews(View contentView) {
        ButterKnife.bind(this,contentView);
    }

    void onOkClick(){
        // The text is trimmed before the empty check, so "  abc " is returned as "abc", while "
        // " becomes empty and is rejected.
        String content = mEtMsg.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtil.toast(activity,"请输入要编辑的内容");
            return;
        }
        cancel();

        // 把内容返回
        Result result = new Result();
        result.setRequestCode(37);
        result.setObj(content);
        callBack.onResult(result);
    }

    void onCancelClick(){
        cancel();
    }


}
