/*
 * Shows a delete-confirmation dialog built on BaseDialogYesOrNo, with its own layout and a fixed
 * width of 300 dp. On cancel it calls setHideBlurringViewOnCancel(false) before the base onCancel
 * runs.
 */
package com.tornerio.pelvelix.dialog;

import android.content.DialogInterface;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;

/**
 * 删除商品确保对话框
 */
public class DeleteCollectionDialog extends BaseDialogYesOrNo {

    public DeleteCollectionDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_delete_collection;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.dip2px(getContext(), 300);
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // This is set before super.onCancel so the base handling already sees the false value.
        setHideBlurringViewOnCancel(false);
        super.onCancel(dialog);
    }

    @Override
    public void show() {
        super.show();
    }
}
