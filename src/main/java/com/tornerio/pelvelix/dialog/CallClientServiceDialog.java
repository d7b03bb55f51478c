/*
 * A cancelable dialog from the shared BaseDialog that offers three call buttons and a cancel
 * button. BaseDialog inflates the layout returned by getLayoutID and passes it to initViews, where
 * ButterKnife attaches the click handlers. Each call handler closes the dialog and then asks
 * PhoneUtils to dial a fixed number using the dialog's activity.
 */
package com.tornerio.pelvelix.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.DialogCallback;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.utils.PhoneUtils;

import javax.inject.Singleton;

@Singleton
public class CallClientServiceDialog extends BaseDialog {

    public CallClientServiceDialog(Activity activity, DialogCallback callback) {
        super(activity, callback);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_call_client;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initViews(View view) {
        // Runs the matching $$ViewBinder on the inflated view, so without this call none of the
        // buttons would respond.
        ButterKnife.bind(this,view);
    }

    /**
     * Package-private so the binder in this package can call it.
     */
    void onHuiZhou(){
        // Closes the dialog before dialing, so it is not still showing when the call starts.
        cancel();
        PhoneUtils.callPhone(activity,"0752-5550100");
    }
    void onShenZhen(){
        cancel();
        PhoneUtils.callPhone(activity,"0755-5550101");
    }
    void onGuangZhou(){
        cancel();
        PhoneUtils.callPhone(activity,"020-5550102");
    }
    /**
     * Only closes the dialog, and no number is dialed.
     */
    void onCancelClick(){
        cancel();
    }
}
