/*
 * A five-dot loading indicator driven by a Handler message loop. Codes 0 to 4 each start a
 * vertical pulse on one dot and schedule the next code INTERVAL_TIME later. Code 5 waits REST_TIME
 * before restarting at 0, and code 6 stops the loop, hides the view and notifies the optional
 * IOnGoneListener. startLoading shows the view and restarts at 0, while stopLoading posts code 6
 * after the time getRestTime reports for the current status. Detaching clears the queue but
 * remembers a pending stop, and re-attaching then either completes that stop or resumes the loop.
 */
package com.tornerio.pelvelix.base.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.tornerio.pelvelix.base.R;

/**
 * 通用的加载界面
 * 使用方法：
 * 1. findViewById找到那个id
 * 2. 准备开始加载的时候：  xxxLoadingView。startLoading();
 * 3. 结束加载的时候：      xxx.stopLoading();
 */

public class LoadingView extends LinearLayout {
    private final String TAG = "LoadingView";
    private IOnGoneListener onGoneListener;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private static final int ANIM_TIME = 300;   //动画的执行时间
    private static final int REST_TIME = 700;   //让第一个View准备开始执行动画。值得是：一整个5个球的动画完成。
    private static final int INTERVAL_TIME = 120;       //每个View之间的动画时间间隔。
    private Handler handler;
    /**
     * This field also holds 6 after a stop, which makes getRestTime return 0.
     */
    private int status = 0; //0代表即将开始第一个View的动画，1代表开始第二个View动画...5代表5个View动画全部都执行完了，该重新开始了。
    private AnimationSet animationSet;
    /**
     * True from startLoading until code 6 runs; it is read only when re-attaching, to decide
     * whether to restart the loop.
     */
    private boolean loading;
    /**
     * Captures, at detach time, whether a stop was still queued, so the view can still be hidden
     * once it is attached again.
     */
    private boolean stopPending;
    private boolean detached;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with a null root drops the layout's root params, so MATCH_PARENT params are
        // set explicitly before the view is added.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
        inflate.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        addView(inflate);

        view1 = $(R.id.view1);
        view2 = $(R.id.view2);
        view3 = $(R.id.view3);
        view4 = $(R.id.view4);
        view5 = $(R.id.view5);

        // The no-argument Handler binds to the Looper of the constructing thread, so the view must
        // be built on a thread with a Looper, normally the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Recording the code before acting keeps getRestTime in step with the dot that was
                // just started.
                status = msg.what;
                switch (msg.what) {
                    case 0:
                        view1.startAnimation(getScaleAnimation());
                        handler.sendEmptyMessageDelayed(1, INTERVAL_TIME);
                        break;
                    case 1:
                        view2.startAnimation(getScaleAnimation());
                        handler.sendEmptyMessageDelayed(2, INTERVAL_TIME);
                        break;
                    case 2:
                        view3.startAnimation(getScaleAnimation());
                        handler.sendEmptyMessageDelayed(3, INTERVAL_TIME);
                        break;
                    case 3:
                        view4.startAnimation(getScaleAnimation());
                        handler.sendEmptyMessageDelayed(4, INTERVAL_TIME);
                        break;
                    case 4:
                        view5.startAnimation(getScaleAnimation());
                        handler.sendEmptyMessageDelayed(5, INTERVAL_TIME);
                        break;
                    case 5:
                        handler.sendEmptyMessageDelayed(0, REST_TIME);
                        break;
                    case 6:    // 停止动画
                        // Clearing the queue here also removes any other stop still queued, so a
                        // double stopLoading notifies the listener once.
                        handler.removeCallbacksAndMessages(null);
                        loading = false;
                        setVisibility(GONE);
                        if (onGoneListener != null) {
                            onGoneListener.onLoadingGone();
                        }
                        break;
                }
            }
        };
    }

    private View $(int id) {
        return findViewById(id);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Acting only when detached is true skips the first attach, when nothing has been cleared
        // yet.
        if (handler != null && detached) {
            if (stopPending) {
                handler.sendEmptyMessage(6);
            } else if (loading) {
                handler.sendEmptyMessage(0);
            }
        }
        stopPending = false;
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            // This must run before removeCallbacksAndMessages, otherwise the queued stop would
            // already be gone.
            stopPending = handler.hasMessages(6);
            handler.removeCallbacksAndMessages(null);
            detached = true;
        }
        super.onDetachedFromWindow();
    }

    //根据不同的状态返回剩余的时间
    public int getRestTime() {
        int function_time;
        switch (status) {
            case 0:
                // For example, at status 0 the sweep still needs 5 × 120 = 600 ms to reach code 5
                // and then 700 ms of rest, giving 1300 ms. The delay is counted from when
                // stopLoading is called, not from when the current status began.
                function_time = REST_TIME + 5 * INTERVAL_TIME;
                break;
            case 1:
                function_time = REST_TIME + 4 * INTERVAL_TIME;
                break;
            case 2:
                function_time = REST_TIME + 3 * INTERVAL_TIME;
                break;
            case 3:
                function_time = REST_TIME + 2 * INTERVAL_TIME;
                break;
            case 4:
                function_time = REST_TIME + 1 * INTERVAL_TIME;
                break;
            case 5:
                function_time = REST_TIME;
                break;
            default:
                function_time = 0;
                break;
        }
        return function_time;
    }

    /**
     * 开始执行动画很简单，就是调用这个方法就可以了，儿后面的循环都不需要管
     */
    public void startLoading() {
        setVisibility(VISIBLE);
        loading = true;
        if (handler != null) {
            // Clearing first stops a repeated start from running two interleaved loops and cancels
            // a stop that is still pending.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 关闭动画的时候也很简单，调用此方法即可，之后后面的工作不需要LoadingView的调用者去担心
     */
    public void stopLoading() {
        if (handler != null) {
            // The loading flag is not checked, so calling this while the view is idle still hides
            // it and notifies the listener once the delay has passed.
            handler.sendEmptyMessageDelayed(6, getRestTime());
        }
    }

    private Animation getScaleAnimation() {
        // shareInterpolator is false, so each half keeps its own interpolator. A new set is built
        // on every call because each dot gets its own instance.
        animationSet = new AnimationSet(false);
        // Only the Y axis changes, from half height to double height about the centre, over 300
        // ms. With 120 ms between dots, up to five dots pulse at once as a wave.
        ScaleAnimation upAnim = new ScaleAnimation(
                1f, 1f, 0.5f, 2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        upAnim.setDuration(ANIM_TIME);
        upAnim.setInterpolator(new AccelerateInterpolator());      //加速
        upAnim.setStartOffset(0);
        upAnim.setFillAfter(true);
        animationSet.addAnimation(upAnim);

        ScaleAnimation downAnim = new ScaleAnimation(
                1f, 1f, 2f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Starting at ANIM_TIME makes the shrink follow the growth, so each pulse lasts 600 ms.
        // The last dot therefore finishes at 480 + 600 = 1080 ms, before the cycle restarts at
        // 1300 ms.
        downAnim.setStartOffset(ANIM_TIME);
        downAnim.setInterpolator(new DecelerateInterpolator());      //减速
        downAnim.setFillAfter(true);
        downAnim.setDuration(ANIM_TIME);
        animationSet.addAnimation(downAnim);
        return animationSet;
    }

    public void setOnGoneListener(IOnGoneListener onGoneListener) {
        this.onGoneListener = onGoneListener;
    }

    public interface IOnGoneListener {
        void onLoadingGone();
    }
}
