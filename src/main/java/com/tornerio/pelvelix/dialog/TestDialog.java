/*
 * Declares a non-cancelable dialog that enables BaseDialog's blur view, binds no views and returns
 * layout id 0. Its dim, width and height overrides return BaseDialog's own values unchanged, so
 * they alter nothing.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;

import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;

/**
 * 测试代码
 */
public class TestDialog extends BaseDialog {


    public TestDialog(Activity context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected void initViews(View layout) {

    }

    @Override
    protected boolean isBlurViewEnable() {
        return true;
    }

    @Override
    protected float getDimAmount() {
        return super.getDimAmount();
    }

    @Override
    protected int getWidth() {
        return super.getWidth();
    }

    @Override
    protected int getHeight() {
        return super.getHeight();
    }
}
