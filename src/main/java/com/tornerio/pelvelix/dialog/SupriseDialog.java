/*
 * Shows a cancelable dialog with a red image loaded from a drawable. Its close button only
 * dismisses the dialog. Its share button dismisses it, tells the optional share listener, and then
 * opens a ShareRedBagDialog with the ShareResult passed to the constructor.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.ImageView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.pelvelix.result.ShareResult;

public class SupriseDialog extends DialogHelper {

    ImageView imgRed;
    private ShareResult share;
    private OnShareClickListener onShareClickListener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public SupriseDialog(BaseActivity activity, ShareResult share) {
        super(activity);
        this.share = share;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_suprise;
    }

    @Override
    protected void initViews(View view) {
        // activity comes from DialogHelper. imgRed has already been bound by this point, since the
        // image is loaded straight into it.
        ImgLoader.loadResId(activity, R.drawable.img_red, imgRed);
    }

    public void onViewClicked() {
        cancel();
    }

    public void share() {
        // The order is: dismiss, then notify the listener if one is set, then show the red-bag
        // share dialog. The last step runs even when no listener is set.
        cancel();
        if (onShareClickListener != null) {
            onShareClickListener.onShare();
        }
        new ShareRedBagDialog(activity, share).show();
    }

    /**
     * Implemented by callers that need to know a share was started. The dialog calls it with no
     * arguments.
     */
    public interface OnShareClickListener {
        void onShare();
    }
}
