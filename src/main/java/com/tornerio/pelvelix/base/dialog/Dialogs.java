/*
 * Static factories for two endlessly repeating animations that restart from the beginning on each
 * cycle. One is a short accelerating downward slide and the other a steady full turn.
 */
package com.tornerio.pelvelix.base.dialog;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class Dialogs {
    private static Animation getTransLationAnimation() {
        // Moves from no offset down by 5% of the view's own height over 800 ms, speeding up along
        // the way, then jumps back and repeats.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,  Animation.RELATIVE_TO_SELF, 0.0f , Animation.RELATIVE_TO_SELF, 0.05f);
        mTranslateAnimation.setDuration(800);
        mTranslateAnimation.setRepeatCount(RotateAnimation.INFINITE); //循环
        mTranslateAnimation.setInterpolator(new AccelerateInterpolator());//加速
        mTranslateAnimation.setRepeatMode(RotateAnimation.RESTART);

        return mTranslateAnimation;
    }

    private static Animation getRotateAnimation() {

        // Rotates from 0 to -360 degrees, one full counterclockwise turn, around the view's
        // centre. Each turn takes 1000 ms at constant speed, so the turns join with no pause.
        RotateAnimation mRotateAnimation = new RotateAnimation(0.0f, -0.0f - 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE); //循环
        mRotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
        mRotateAnimation.setRepeatMode(RotateAnimation.RESTART);

        return mRotateAnimation;
    }
}
