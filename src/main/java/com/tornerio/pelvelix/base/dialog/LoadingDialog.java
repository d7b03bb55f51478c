/*
 * Keeps one shared loading dialog for the current BaseActivity, created or replaced through
 * getLoadingDialog. The message, owning activity and Handler live in static fields, so each
 * getLoadingDialog call changes the text that show and initViews use. dismiss does not close at
 * once: it queues the close for after the LoadingView's remaining time, and show clears that queue
 * so an earlier dismiss cannot close a fresh show.
 */
package com.tornerio.pelvelix.base.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerio.pelvelix.base.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.views.LoadingView;

public class LoadingDialog extends DialogHelper {

    /**
     * Sole instance handed out by getLoadingDialog; it is replaced whenever a different activity
     * asks for it.
     */
    private static LoadingDialog loadingDialog;
    private LoadingView loadingView;
    private TextView mTvMsg;
    private static String msg;
    private static BaseActivity baseActivity;
    private static Handler handler;

    private LoadingDialog(BaseActivity activity, String msg) {
        super(activity);
        // Handler() binds to the looper of the thread that builds the dialog, and the delayed
        // dismiss runs there.
        handler = new Handler();
        LoadingDialog.msg = msg;
        initDialog();
    }

    /**
     * msg is stored before anything else, so a reused instance shows the new text on its next
     * show. A request from a different activity cancels the old dialog and builds a new one.
     */
    public static LoadingDialog getLoadingDialog(BaseActivity activity, String msg) {
        LoadingDialog.msg = msg;
        if (loadingDialog == null) {
            baseActivity = activity;
            loadingDialog = new LoadingDialog(activity, msg);
        } else if (baseActivity != activity){
            baseActivity = activity;
            loadingDialog.cancel();
            loadingDialog =  new LoadingDialog(activity, msg);
        }
        return loadingDialog;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isBlurViewEnabled() {
        return false;
    }

    @Override
    protected float getDimAmount() {
        return 0f;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.loading;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.dip2px(activity, 320);
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            // The real dismiss waits loadingView.getRestTime() milliseconds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.super.dismiss();
                }
            }, loadingView.getRestTime());
        }
    }

    @Override
    public void show() {
        // Drops any queued dismiss, so a dismiss followed soon by show does not close the dialog
        // just shown.
        handler.removeCallbacksAndMessages(null);
        // A null or empty message keeps the text set last.
        if (!TextUtils.isEmpty(msg)) {
            mTvMsg.setText(msg);
        }
        super.show();
    }

    @Override
    protected void initViews(View view) {
        mTvMsg = (TextView) view.findViewById(R.id.tv_loading_hint);
        loadingView = (LoadingView) view.findViewById(R.id.loading_view);
        if (!TextUtils.isEmpty(msg)) {
            mTvMsg.setText(msg);
        }
    }

    @Override
    public Context getContext() {
        return getBaseActivity();
    }
}
