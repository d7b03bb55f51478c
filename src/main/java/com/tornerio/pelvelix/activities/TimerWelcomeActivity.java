/*
 * Counts down the ad's display time on the shared base handler, one tick per second. It leaves for
 * the main screen through a single exit used by both the last tick and the skip tap.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.entity4_0.FlashADResult;

/**
 * 开机广告页
 * <p>
 * Shows the splash ad that SplashActivity got (extra "data", a FlashADResult.ResultBean) for its
 * showTime seconds with a countdown, then opens the main screen. Tapping the countdown skips the
 * rest.
 */
public class TimerWelcomeActivity extends BaseActivity {

    private TextView mTvSkip;
    private int secondsLeft;
    private boolean isLeft;

    /**
     * Each tick decrements first, then either exits or shows the new value and reposts itself.
     * With showTime 3 the text reads 跳过 3, then 跳过 2 and 跳过 1 at one-second steps, and the third
     * tick reaches 0 and leaves. A showTime of 1 or less leaves on the first tick.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                toMain();
            } else {
                mTvSkip.setText("跳过 " + secondsLeft);
                mBaseHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_timer_welcome;
    }

    @Override
    protected boolean isHasTitleBar() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FlashADResult.ResultBean ad = (FlashADResult.ResultBean) getIntent().getSerializableExtra("data");

        ImageView ivAd = (ImageView) findViewById(R.id.iv_ad);
        mTvSkip = (TextView) findViewById(R.id.tv_skip);
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        });

        ImgLoader.load(this, ad.getImageUrl(), ivAd);
        secondsLeft = ad.getShowTime();
        mTvSkip.setText("跳过 " + secondsLeft);
        mBaseHandler.postDelayed(countDown, 1000);
    }

    /**
     * Runs once, whether the countdown ends or the user skips.
     */
    private void toMain() {
        // A skip tap and a pending tick can both reach here. The flag keeps a second MainActivity
        // from being started, and removing the callback stops a queued tick from reposting.
        if (isLeft) {
            return;
        }
        isLeft = true;
        mBaseHandler.removeCallbacks(countDown);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
