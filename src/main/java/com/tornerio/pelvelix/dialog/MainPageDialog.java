/*
 * Full-screen guide overlay for the main page, with no blur and an animated tv_car hint. Tapping
 * the hint posts event 70 through the hosting BaseActivity and closes the overlay. A tap anywhere
 * else on the content view only closes it.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.baselib.dialog.BaseDialog;

/**
 * 首页进行导引的dialog
 *
 */

public class MainPageDialog extends BaseDialog {
    TextView mTvCar;

    public MainPageDialog(Activity context, ResultCallback cb) {
        super(context, cb);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_home_page_tip;
    }

    @Override
    protected void initViews(View contentView) {
        ButterKnife.bind(this, contentView);
        Animation animation_car_top = AnimationUtils.loadAnimation(activity, R.anim.anim_alpha_shopping_car_top);
        mTvCar.startAnimation(animation_car_top);
        // The whole content view listens for clicks. Taps on tv_car are handled by its own
        // listener, because a clickable child takes its touch first.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    protected boolean isBlurViewEnable() {
        return false;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    void onCarClick() {
        ((BaseActivity) activity).postRXEvent(70);
        cancel();
    }
}
