/*
 * Static builders for a cancel-gated spinner dialog and a self-closing text tip, both in the
 * shared dialog style. Nothing is shown here; the caller decides when to call show().
 */
package com.pelvelix.baselib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvelix.baselib.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;

/**
 * 加载框与提示框；返回的 Dialog 由调用者 show()
 */
public class LoadingDialogUtil {

    /** how long a tip stays up once shown */
    private static final long TIP_DURATION = 1500;

    /**
     * 加载中：只有一个转圈
     */
    public static Dialog createLoadingDialog(Activity activity, boolean cancelable) {
        Dialog dialog = new Dialog(activity, R.style.shareDialogStyle);
        // The spinner is the whole content, so there is no message text.
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(cancelable);
        // An outside touch never closes the spinner; only the back key can, and only when
        // cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 提示：显示 msg，约 1.5 秒后自行关闭
     */
    public static Dialog makeToast(Activity activity, String msg, boolean cancelable) {
        final Dialog dialog = new Dialog(activity, R.style.shareDialogStyle);
        final TextView tvMsg = new TextView(activity);
        // 16 dp of padding on every side, converted to pixels.
        int padding = DensityUtil.dip2px(activity, 16);
        tvMsg.setPadding(padding, padding, padding, padding);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setText(msg);
        dialog.setContentView(tvMsg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The timer starts when the dialog is shown, not when it is built, so a tip shown later
        // still stays up for the full duration.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Posting through the text view runs the close on the UI thread.
                tvMsg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A tip already closed by the user within the 1.5 seconds is left alone.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, TIP_DURATION);
            }
        });
        return dialog;
    }

    /**
     * Same tip as makeToast.
     */
    public static Dialog makeTip(Activity activity, String msg, boolean cancelable) {
        // Builds exactly the same dialog as makeToast.
        return makeToast(activity, msg, cancelable);
    }
}
