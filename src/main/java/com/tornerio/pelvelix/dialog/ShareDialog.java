/*
 * Minimal DialogHelper subclass that marks itself not cancelable and does nothing in initViews;
 * unlike the other dialogs here, its constructor does not call initDialog.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;

public class ShareDialog extends DialogHelper {
    public ShareDialog(BaseActivity activity) {
        super(activity);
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
    protected void initViews(View view) {

    }
}
