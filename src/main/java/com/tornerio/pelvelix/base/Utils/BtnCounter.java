/*
 * Runs a countdown on a button. startCount starts a background thread that, once a second, sends
 * the remaining seconds to a main-thread Handler. The Handler disables the button and shows the
 * count plus a suffix, and at zero it restores the default text, background and clickability. Each
 * start bumps a generation number, and both the thread and the Handler drop work from older
 * generations, so restarting cancels a running countdown. stopCounting sets isTop and clears any
 * pending messages.
 */
package com.tornerio.pelvelix.base.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.tornerio.pelvelix.base.R;

/**
 * 协助按钮计时
 */
public class BtnCounter {

    private volatile boolean isTop = false;
    private volatile int mGeneration = 0;

    private Handler mHandler;
    private int mSeconds;

    public BtnCounter(final Activity activity,
                      final TextView btn,
                      final String suffix,
                      final String defaultText,
                      int seconds) {

        mSeconds = seconds;
        // The no-arg Handler binds to the constructing thread's looper, so the counter must be
        // built on the main thread for these view updates to be allowed.
        mHandler = new Handler() {
            @Override
            @SuppressLint("NewApi")
            public void handleMessage(Message msg) {
                // Messages from an older generation, or any message after stopCounting, are
                // ignored.
                if (!isTop && msg.arg1 == mGeneration) {
                    if (msg.what != 0) {
                        btn.setClickable(false);
                        btn.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_verication_login_start));
                        btn.setText(msg.what + suffix);
                    } else if (msg.what == 0) {
                        btn.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_verication_login));
                        btn.setClickable(true);
                        btn.setText(defaultText);
                    }
                }
            }
        };
    }

    public void startCount() {
        isTop = false;
        final int generation = ++mGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Example with seconds 3: after 1 s the button shows 3, then 2 and 1, and after 4
                // s a 0 restores it. The first update therefore arrives one second after the
                // start.
                for (int i = mSeconds; i >= 0 && !isTop && generation == mGeneration; i--) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    if (isTop || generation != mGeneration) {
                        return;
                    }
                    // what carries the remaining seconds and arg1 the generation that the Handler
                    // checks.
                    mHandler.obtainMessage(i, generation, 0).sendToTarget();
                }
            }
        }).start();
    }

    public void stopCounting(){
        isTop = true;
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
