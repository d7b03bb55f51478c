/*
 * Abstract Dialog using the shareDialogStyle style and the custom_dialog layout. The constructor
 * sets the content and then runs createDialog. That method makes the window wrap its content and
 * centres it, then calls the subclass's initViews.
 */
package com.tornerio.pelvelix.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tornerio.pelvelix.base.R;

abstract public class CustomDialog extends Dialog {
    private Context context = null;

    public CustomDialog(Context context) {
        super(context, R.style.shareDialogStyle);
        this.context = context;
        setContentView(R.layout.custom_dialog);
        createDialog();

    }

    public void createDialog() {

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Runs inside the superclass constructor, so a subclass's own field initializers have not
        // run yet when initViews executes.
        initViews();
        // For a non-Activity context the window becomes a system alert, which Android allows only
        // with the system-alert-window permission.
        if (!(context instanceof Activity)) {
            this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }


    public CustomDialog closeDialog() {
        this.dismiss();
        return this;
    }

    public abstract void initViews();

}
