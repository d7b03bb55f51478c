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

    private boolean isTop = false;

    private Handler mHandler;
    private int mSeconds;

    public BtnCounter(final Activity activity,
                      final TextView btn,
                      final String suffix,
                      final String defaultText,
                      int seconds) {

        mSeconds = seconds;
        mHandler = new Handler() {
            @Override
            @SuppressLint("NewApi")
            public void handleMessage(Message msg) {
                if (!isTop) {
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
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = mSeconds; i >= 0 && !isTop; i--) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    if (isTop) {
                        return;
                    }
                    mHandler.sendEmptyMessage(i);
                }
            }
        }).start();
    }

    public void stopCounting(){
        isTop = true;
        if(mHandler!=null){
            mHandler.removeCallbacks(null);
        }
    }
}
