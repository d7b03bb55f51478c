/*
 * Pull-to-refresh header that inflates its own layout, finds four image views and keeps them
 * moving: two slide sideways together and two spin in place. Animation starts in the constructor.
 * startAnimation can be called again at any time, because it clears whatever is running before it
 * hands out fresh animations.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class LoadingLayout extends LinearLayout implements ILoadingLayout {


    private ImageView pullToRefreshImage1;
    private ImageView pullToRefreshImage2;
    private ImageView wheelImage1;
    private ImageView wheelImage2;

    public LoadingLayout(Context context) {
        super(context);
        initView(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * All three constructors share this. The views must be found before startAnimation, because it
     * dereferences all four fields.
     */
    private void initView(Context context) {
        inflate(context, R.layout.pull_to_refresh_header_custom_layout, this);
        pullToRefreshImage1 = (ImageView) findViewById(R.id.iv_pull_to_refresh1);
        pullToRefreshImage2 = (ImageView) findViewById(R.id.iv_pull_to_refresh2);
        wheelImage1 = (ImageView) findViewById(R.id.iv_wheel1);
        wheelImage2 = (ImageView) findViewById(R.id.iv_wheel2);
        startAnimation();
    }

    /**
     * Each view gets its own newly built Animation, so no two views share timing state. The
     * stopAnimation call first removes anything left from an earlier start.
     */
    public void startAnimation() {
        stopAnimation();
        pullToRefreshImage1.startAnimation(getTranslateAnimation1());
        pullToRefreshImage2.startAnimation(getTranslateAnimation2());
        wheelImage1.startAnimation(getRotateAnimation());
        wheelImage2.startAnimation(getRotateAnimation());
    }

    public void stopAnimation() {
        pullToRefreshImage1.clearAnimation();
        pullToRefreshImage2.clearAnimation();
        wheelImage1.clearAnimation();
        wheelImage2.clearAnimation();
    }


    /**
     * Turns a view one full turn anticlockwise (0 to -360 degrees) about its own centre every 600
     * ms, forever and at constant speed. The literal 1 is Animation.RELATIVE_TO_SELF, like the
     * first pivot type.
     */
    private Animation getRotateAnimation() {
        RotateAnimation animation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, 1, 0.5f);
        animation.setDuration(600);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        return animation;
    }

    /**
     * Slides the view right, from its own position to one full own-width away, over 1300 ms,
     * linearly and without end.
     */
    private Animation getTranslateAnimation1() {
        TranslateAnimation ta1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        ta1.setDuration(1300);
        ta1.setRepeatCount(-1);
        ta1.setInterpolator(new LinearInterpolator());
        ta1.setRepeatMode(-1);
        return ta1;
    }

    /**
     * Mirror of the first slide: it starts one own-width to the left and ends at its own position
     * with the same timing, so it always trails the first image by exactly one width.
     */
    private Animation getTranslateAnimation2() {
        TranslateAnimation ta1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        ta1.setDuration(1300);
        ta1.setRepeatCount(-1);
        ta1.setInterpolator(new LinearInterpolator());
        ta1.setRepeatMode(-1);
        return ta1;
    }


    @Override
    public void setLastUpdatedLabel(CharSequence label) {

    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
    }

    @Override
    public void setPullLabel(CharSequence releaseLabel) {

    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {

    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {

    }


    public void setTextTypeface(Typeface tf) {
    }

}
