/*
 * A cancelable notice dialog with two actions: one only closes it, and the other closes it and
 * then asks the phone helper to dial a fixed number.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.pelvelix.utils.PhoneUtils;

public class OutOfRangeDialog extends DialogHelper {

    public OutOfRangeDialog(BaseActivity activity){
        super(activity);
        initDialog();
    }
    @Override
    protected void initViews(View view) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_out_of;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }


    void onCancle(){
        cancel();
    }

    public void onViewClicked() {
        cancel();
        // The dialog is cancelled first, then the call is started from the dialog's activity.
        PhoneUtils.callPhone(getBaseActivity(),"0000-0000000");
    }
}
