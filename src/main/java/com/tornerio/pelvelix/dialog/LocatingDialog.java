/*
 * Shows a small, almost undimmed progress dialog whose two wheel images spin without end.
 * initViews binds the views and starts a separate rotation on each wheel. show() then arms a
 * Handler message that cancels the dialog five seconds later if it is still showing. Any pending
 * message is removed first, so the window restarts from the latest show.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.utils.LogUtils;

/**
 * 正在定位对话框
 *
 */

public class LocatingDialog extends BaseDialog {
    private static final String TAG = "LocatingDialog";
    ImageView wheel1;
    ImageView wheel2;
    ImageView rider;

    public LocatingDialog(Activity context, ResultCallback cb) {
        super(context, cb);
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        // At 0.01 the screen behind the dialog stays almost fully visible.
        return 0.01f;
    }

    private Animation getRotateAnimation() {
        // Turns from 0 to -360 degrees around the image's center (0.5 of its own width and
        // height), giving one counterclockwise turn every 800 ms. A repeat count of -1 equals
        // Animation.INFINITE.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, -360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        return rotateAnimation;
    }

    /**
     * Moves the view down by 5% of its own height over 800 ms, then jumps back and repeats
     * forever.
     */
    private Animation getTransLationAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.05f);
        translateAnimation.setDuration(800);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatMode(Animation.RESTART);
        return translateAnimation;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_locating;
    }

    @Override
    protected void initViews(View contentView) {
        ButterKnife.bind(this, contentView);
        wheel1.startAnimation(getRotateAnimation());
        // Each wheel gets its own Animation instance from a separate call, so the two wheels do
        // not share timing state.
        wheel2.startAnimation(getRotateAnimation());
    }


    /**
     * 固定显示时间，如果5秒后还在显示，那么消失
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The null and isShowing checks make a late message do nothing if the dialog was
                // already dismissed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        }
    };

    @Override
    public void show() {
        super.show();
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 5000);
            LogUtils.logInfo(TAG, "fixed!!");
        }
    }
}
