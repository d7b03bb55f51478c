/*
 * Base for dialogs that builds a Dialog lazily on the first show. It uses the subclass's layout,
 * size, cancelable flag and dim amount, then wires any view id to Result clicks. While the dialog
 * is up it turns on the host's blur layer when the host is a BlurController with a blurring view.
 * The blur is turned off again in onDismiss, which runs for both cancel and dismiss.
 */
package com.pelvelix.baselib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvelix.baselib.R;
import com.pelvelix.baselib.activity.BlurController;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.tornerio.pelvelix.base.Utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 对话框基类：子类给出布局、是否可取消、初始化视图；结果通过 callBack 交给宿主
 */
public abstract class BaseDialog implements DialogInterface.OnDismissListener {

    protected Activity activity;
    protected ResultCallback callBack;
    protected Dialog dialog;

    public BaseDialog(Activity activity, ResultCallback callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    protected abstract boolean isCancelable();

    protected abstract int getLayoutID();

    protected abstract void initViews(View contentView);

    /**
     * view id -> Result: a click on that view closes the dialog and hands its Result to callBack.
     * null means the subclass wires its own clicks.
     */
    protected HashMap<Integer, Result> getEventResults() {
        return null;
    }

    /**
     * Blurs the host's content while shown; on by default when the host has a blurring view.
     */
    protected boolean isBlurViewEnable() {
        return activity instanceof BlurController && !((BlurController) activity).isBlurringViewNull();
    }

    /**
     * No dimming over the blur, otherwise 0.4.
     */
    protected float getDimAmount() {
        return isBlurViewEnable() ? 0 : 0.4f;
    }

    protected int getWidth() {
        // 300 dp converted to pixels for the device's density.
        return DensityUtil.dip2px(activity, 300);
    }

    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Built once, on the first show(); later shows reuse it.
     */
    private void initDialog() {
        dialog = new Dialog(activity, R.style.shareDialogStyle);
        // Inflated with a null root, so the dialog size comes only from getWidth and getHeight.
        View contentView = activity.getLayoutInflater().inflate(getLayoutID(), null);
        dialog.setContentView(contentView);
        dialog.setCancelable(isCancelable());
        // One flag governs both the back key and an outside touch.
        dialog.setCanceledOnTouchOutside(isCancelable());
        dialog.setOnDismissListener(this);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getWidth();
        lp.height = getHeight();
        // The dim amount only takes effect together with FLAG_DIM_BEHIND, added below; over a
        // blurred host it is 0, so only the blur shows.
        lp.dimAmount = getDimAmount();
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // initViews runs before the event wiring, so a click listener the subclass sets on a
        // mapped id is replaced by the mapped one.
        initViews(contentView);

        HashMap<Integer, Result> eventResults = getEventResults();
        if (eventResults != null) {
            for (Map.Entry<Integer, Result> entry : eventResults.entrySet()) {
                View view = contentView.findViewById(entry.getKey());
                // An id missing from the layout is skipped without error.
                if (view == null) {
                    continue;
                }
                // The same Result instance is handed to callBack on every click of this view.
                final Result result = entry.getValue();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling first closes the dialog and clears the blur through onDismiss
                        // before the host reacts.
                        cancel();
                        if (callBack != null) {
                            callBack.onResult(result);
                        }
                    }
                });
            }
        }
    }

    public void show() {
        // The getters read during building apply only to the first show; isBlurViewEnable is
        // evaluated again on each show.
        if (dialog == null) {
            initDialog();
        }
        if (isBlurViewEnable()) {
            ((BlurController) activity).showBlurringView(true);
        }
        dialog.show();
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Re-checks the same condition as show, so the blur set there is cleared.
        if (isBlurViewEnable()) {
            ((BlurController) activity).showBlurringView(false);
        }
    }
}
