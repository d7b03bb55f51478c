/*
 * Shows a bottom-anchored, full-width sheet offering to take a photo, choose a photo or cancel.
 * Either photo option reports ACTION_TAKE_PHOTO or ACTION_CHOOSE_PHOTO to the listener set through
 * setOnChangeHeaderActionSelectedListener and then closes the dialog. Cancel only closes it. The
 * click methods are package-private so the binder in the same package can call them.
 */
package com.tornerio.pelvelix.dialog;

import android.view.Gravity;
import android.view.View;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;

public class ChangHeaderDialog extends DialogHelper {
    public static final int ACTION_TAKE_PHOTO = 1;
    public static final int ACTION_CHOOSE_PHOTO = 2;

    public ChangHeaderDialog(BaseActivity activity) {
        super(activity);
        initDialog();
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_change_header;
    }

    @Override
    protected void initViews(View mView) {

    }

    @Override
    protected int getWidth() {
        // -1 is the value of WindowManager.LayoutParams.MATCH_PARENT, so the sheet spans the
        // window width.
        return -1;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }
    
    void onTakePhotoClick() {
        // With no listener set, the choice is dropped, but the dialog still closes.
        if (onChangeHeaderActionSelectedListener != null){
            onChangeHeaderActionSelectedListener.onAction(ACTION_TAKE_PHOTO); 
        }
        cancel();
    }

    void onChoosePhotoClick() {
        if (onChangeHeaderActionSelectedListener != null){
            onChangeHeaderActionSelectedListener.onAction(ACTION_CHOOSE_PHOTO);
        }
        cancel();
    }

    void onCancelClick() {
        cancel();
    }

    private OnChangeHeaderActionSelectedListener onChangeHeaderActionSelectedListener;

    /**
     * This returns this so the setter can be chained straight after the constructor call.
     */
    public ChangHeaderDialog setOnChangeHeaderActionSelectedListener(OnChangeHeaderActionSelectedListener listener) {
        this.onChangeHeaderActionSelectedListener = listener;
        return this;
    }

    public interface OnChangeHeaderActionSelectedListener {
        void onAction(int type);
    }
}
