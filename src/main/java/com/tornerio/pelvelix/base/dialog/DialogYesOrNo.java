/*
 * Concrete yes/no dialog built from the dialog_yes_or_no layout. It always dims the window to 0.4,
 * even when a blurring view is present.
 */
package com.tornerio.pelvelix.base.dialog;

import com.tornerio.pelvelix.base.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;

public class DialogYesOrNo extends BaseDialogYesOrNo {
    @Override
    protected int getLayoutID() {
        return R.layout.dialog_yes_or_no;
    }

    public DialogYesOrNo(BaseActivity activity) {
        super(activity);
        initDialog();
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }
}
