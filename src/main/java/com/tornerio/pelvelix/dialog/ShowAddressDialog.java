/*
 * Asks the user whether to keep a previous address or switch to a located one, and passes the
 * choice to OnDialogListener. Callers must set the listener and mOldAddress before the views are
 * built, because initViews and both buttons use them without null checks. mLocationAddress is
 * needed only for the new-address button.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.entity.Address;

public class ShowAddressDialog extends BaseDialog {
    private OnDialogListener onDialogListener;

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    TextView addressName;
    Button beforeAddress;
    Button newAddress;
    private Address mOldAddress;
    private Address mLocationAddress;

    public void setmLocationAddress(Address mLocationAddress) {
        this.mLocationAddress = mLocationAddress;
    }

    public void setmOldAddress(Address mOldAddress) {
        this.mOldAddress = mOldAddress;
    }


    public ShowAddressDialog(Activity context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_phone;
    }

    @Override
    protected void initViews(View layout) {
        ButterKnife.bind(this, layout);
        // Only the old address's city is shown; mLocationAddress is not displayed.
        addressName.setText(mOldAddress.getCity());
    }

    void newAddress() {
        onDialogListener.onButtonClickListener(mLocationAddress);
        cancel();
        // Choosing the new address also finishes the host activity, whereas beforeAddress leaves
        // it open.
        activity.finish();

    }

    void beforeAddress() {
        onDialogListener.onButtonClickListener(mOldAddress);
        cancel();
    }

    public interface OnDialogListener {
        void onButtonClickListener(Address address);
    }
}
