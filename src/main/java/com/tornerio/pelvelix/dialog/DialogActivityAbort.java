/*
 * Shows a cancelable dialog that fills MyNumberView with the number list from
 * AwardsShowDialogData, over a light 0.2 dim.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.view.MyNumberView;
import com.pelvelix.entity4_0.AwardsShowDialogData;

public class DialogActivityAbort extends DialogHelper {
    MyNumberView numberView;
    private AwardsShowDialogData data;

    public DialogActivityAbort(BaseActivity activity, AwardsShowDialogData data) {
        super(activity);
        // initViews dereferences data and its number list, so neither may be null when the views
        // are built.
        this.data = data;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_activity_abort;
    }

    @Override
    protected void initViews(View mView) {
        // toArray with an array of exactly the list's size fills and returns that same array, so a
        // list of 3 entries becomes a CharSequence[3].
        CharSequence[] charSequences = new CharSequence[data.getNumList().size()];
        numberView.setItems(data.getNumList().toArray(charSequences));
        numberView.updateViews();
    }

    @Override
    protected float getDimAmount() {
        // A dim amount of 0.2 on the 0 to 1 scale darkens the window behind only lightly.
        return 0.2f;
    }
}
