/*
 * Lets the user choose where a picture comes from and reports the choice to the callback by
 * request code alone: 36 for the camera and 35 for local storage, with no object attached. Both
 * choices cancel the dialog before the callback runs. The cancel button dismisses without any
 * callback.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.entity.Result;

import javax.inject.Singleton;

/**
 * 选择图片来源的对话框，结果通过回调返回
 */

@Singleton
public class PicFromDialog extends BaseDialog {
    public PicFromDialog(Activity context, ResultCallback cb) {
        super(context, cb);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_choose_picture;
    }

    @Override
    protected void initViews(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    /**
     * 拍照操作
     */
    void onFromCameraClick() {
        cancel();
        // 把内容返回
        Result result = new Result();
        result.setRequestCode(36);
        callBack.onResult(result);
    }

    /**
     * 从手机本地获取图片
     */
    void onFromStorageClick() {
        cancel();
        Result result = new Result();
        result.setRequestCode(35);
        callBack.onResult(result);
    }

    /**
     * 取消按钮
     */
    void onCancelClick() {
        cancel();
    }

}
