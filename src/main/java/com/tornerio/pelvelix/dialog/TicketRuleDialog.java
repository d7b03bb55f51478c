/*
 * Shows the ticket-rules layout as a full-width, cancelable dialog with a 0.3 dim. The close icon
 * wired by its ViewBinder just dismisses it.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;

public class TicketRuleDialog extends BaseDialog {

    public TicketRuleDialog(Activity context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_ticket_rules;
    }

    void onCloseClick() {
        cancel();
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initViews(View layout) {
        // Binding attaches the close icon's click listener; without it, onCloseClick is never
        // called.
        ButterKnife.bind(this, layout);
    }

    @Override
    protected float getDimAmount() {
        return 0.3f;
    }
}
