/*
 * Flies a temporary image from one view to another along a curved path inside a container,
 * shrinking it to 40% on the way. startAnimtor reads the window positions of the start view, the
 * container and the end view, and turns them into container coordinates. It then adds a
 * MoveImageView at the start point and plays a path animation driven by PointFTypeEvaluator
 * together with two scale animations. The image is removed from the container when the path
 * animation ends. Each call adds its own image, so several flights can overlap.
 */
package com.tornerio.pelvelix.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.pelvelix.R;
import com.pelvelix.utils.LogUtils;

/**
 * 抛物线动画
 */
public class ParabolaAnimator {

    private View startView;
    private View endView;
    private ViewGroup container;
    /**
     * Duration in milliseconds; constructors that take no time argument keep 800.
     */
    private int time = 800;
    private Context context;
    private int imgId = R.drawable.oval;

    public ParabolaAnimator(Context context,ViewGroup container,View startView,View endView){
        this.context = context;
        this.container = container;
        this.startView = startView;
        this.endView = endView;
    }
    private ParabolaAnimator(Context context,ViewGroup container,View startView,View endView,int time){
        this.context = context;
        this.container = container;
        this.startView = startView;
        this.endView = endView;
        this.time = time;
    }
    public ParabolaAnimator(View startView, View endView, ViewGroup container, int time, Context context, int imgId) {
        this.startView = startView;
        this.endView = endView;
        this.container = container;
        this.time = time;
        this.context = context;
        this.imgId = imgId;
    }

    public ParabolaAnimator(View startView, View endView, ViewGroup container, Context context, int imgId) {
        this.startView = startView;
        this.endView = endView;
        this.container = container;
        this.context = context;
        this.imgId = imgId;
    }


    public void startAnimtor(){

        int[] startLocation = new int[2];

        int[] contianerLocation = new int[2];

        int[] endLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        container.getLocationInWindow(contianerLocation);
        endView.getLocationInWindow(endLocation);
        final MoveImageView moveImageView = new MoveImageView(context);
        moveImageView.setImageResource(imgId);
        // Subtracting the container's window position gives the offset inside the container, which
        // is what setX and setY use for a child view.
        moveImageView.setX(startLocation[0] - contianerLocation[0]);
        moveImageView.setY(startLocation[1] - contianerLocation[1]);
        container.addView(moveImageView);

        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controP = new PointF();

        startP.x = startLocation[0] - contianerLocation[0];
        startP.y = startLocation[1] - contianerLocation[1];

        endP.x = endLocation[0] - contianerLocation[0];
        endP.y = endLocation[1] - contianerLocation[1];

        // Putting the control point at the end's x and the start's y makes the curve leave the
        // start horizontally and arrive at the end vertically.
        controP.x = endP.x;
        controP.y = startP.y;
        // ObjectAnimator finds a setter named setMPointF on the target by reflection and feeds it
        // each point that the evaluator computes between startP and endP.
        ObjectAnimator animator = ObjectAnimator.ofObject(moveImageView,"mPointF",
                new PointFTypeEvaluator(controP),startP,endP);


        ObjectAnimator animator2 = ObjectAnimator.ofFloat(moveImageView,"scaleY",1.0f,0.4f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(moveImageView,"scaleX",1.0f,0.4f);



        final AnimatorSet animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet overrides the durations of all three child animators,
        // so they start and end together.
        animatorSet.setDuration(time);
        animatorSet.play(animator).with(animator2).with(animator3);
        LogUtils.logError("ParabolaAnimator","animatorX:"+animator3.toString());
        LogUtils.logError("ParabolaAnimator","animatorY:"+animator2.toString());
        // The listener sits on the path animator only; because all three animators share the set's
        // duration, removing the image here coincides with the end of the scaling.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The animator's target is the MoveImageView created above, so this removes
                // exactly that image.
                ObjectAnimator obs = (ObjectAnimator)animation;
                View view = (View) obs.getTarget();
                container.removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();




    }
}
