/*
 * A one-line marquee. The same text is written into two TextViews, and when the text is long
 * enough the two slide left together after a 2 second delay, one leaving as the other enters, so
 * the text seems to scroll without end. An optional action button beside it has setters for its
 * visibility, label and click listener. The current Handler acts as a token: startLoading captures
 * it, and stopLoading or a later start replaces or nulls it, which cancels any pending start.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;

public class DisplayTextView extends LinearLayout {
    TextView tvDisplayText1;
    TextView tvDisplayText2;
    TextView tvAction;
    View actionContainer;

    private Handler handler;
    private BaseActivity activity;

    public DisplayTextView(Context context) {
        this(context, null);
    }

    public DisplayTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a BaseActivity; any other context makes this cast throw.
        activity = (BaseActivity) context;
        LayoutInflater.from(activity).inflate(R.layout.item_display_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Null or empty text is ignored, so the previous text and its animation keep running.
     */
    public void setTvDisplayText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvDisplayText1.setText(text);
            tvDisplayText2.setText(text);
            startLoading();
        }
    }

    public void setActionBtnVisibility(int visibility) {
        if (actionContainer != null) {
            actionContainer.setVisibility(visibility);
        }
    }

    /**
     * A null label is shown as an empty string.
     */
    public void setActionBtnText(String actionBtnText) {
        if (actionBtnText == null) {
            actionBtnText = "";
        }
        if (tvAction != null) {
            tvAction.setText(actionBtnText);
        }
    }

    public void setOnActionBtnClickListener(OnClickListener listener) {
        if (actionContainer != null) {
            actionContainer.setOnClickListener(listener);
        }
    }

    /**
     * Text shorter than 26 characters is shown still: any running scroll is stopped and nothing is
     * scheduled. For example, a 30-character text passes the check, hides the second copy, cancels
     * the previous run and waits 2 s before both animations start.
     */
    public void startLoading() {

        if (tvDisplayText1.getText().toString().length() < 26) {
            stopLoading();
            return;
        }

        // The second copy stays hidden until getTranslateAnimation2 shows it, so only one copy is
        // seen during the delay.
        tvDisplayText2.setVisibility(INVISIBLE);
        // The old handler is cleared first, and the Handler created next becomes the token checked
        // after the delay.
        stopLoading();
        if (handler == null) {
            handler = new Handler();
        }
        final Handler postHandler = handler;
        // The delay runs on a background thread, and only the post comes back to the thread that
        // created the Handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    // If stopLoading or a newer start ran during the delay, the handler no longer
                    // matches on the UI thread, so nothing is started.
                    postHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (handler == postHandler) {
                                tvDisplayText1.startAnimation(getTranslateAnimation1());
                                tvDisplayText2.startAnimation(getTranslateAnimation2());
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Removing callbacks and nulling the handler makes any delayed post see a different handler
     * and do nothing; clearAnimation then stops a scroll already running.
     */
    public void stopLoading() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        tvDisplayText1.clearAnimation();
        tvDisplayText2.clearAnimation();
    }

    /**
     * The first copy moves from its place to one full width left over 5 s at constant speed and
     * repeats forever.
     */
    private Animation getTranslateAnimation1() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(5000);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatMode(Animation.INFINITE);
        return translateAnimation;
    }


    /**
     * The second copy starts one width to the right and ends in place, so it fills the gap the
     * first copy leaves. Both use the same duration and interpolator, which keeps the two aligned.
     * It also makes this copy visible again.
     */
    private Animation getTranslateAnimation2() {
        tvDisplayText2.setVisibility(VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(5000);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatMode(Animation.INFINITE);
        return translateAnimation;
    }
}
