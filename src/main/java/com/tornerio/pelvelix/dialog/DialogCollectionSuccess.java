/*
 * Confirms a collected item using BaseDialogYesOrNo with a 300 dp wide layout. The dialog
 * registers itself as its own cancel-click listener, so the cancel-side button opens
 * MyCollectionActivity from the hosting activity.
 */
package com.tornerio.pelvelix.dialog;

import android.content.Intent;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.MyCollectionActivity;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;

/**
 * 收藏成功对话框
 */
public class DialogCollectionSuccess extends BaseDialogYesOrNo implements BaseDialogYesOrNo.onCancelClickListener {

    public DialogCollectionSuccess(BaseActivity activity) {
        super(activity);
        // Registering in the constructor puts the redirect in place before show can be called.
        setOnCancelClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_collection_success;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.dip2px(getContext(), 300);
    }

    @Override
    public void onCancelClick() {
        Intent intent = new Intent(getBaseActivity(), MyCollectionActivity.class);
        getBaseActivity().startActivity(intent);
    }

}
