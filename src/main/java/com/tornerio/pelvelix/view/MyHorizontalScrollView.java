/*
 * HorizontalScrollView that registers itself as its own touch, click and long-click listener and
 * only logs each event. The touch and long-click handlers return false, so the built-in scrolling
 * and click handling still run.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.pelvelix.utils.LogUtils;

public class MyHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    public MyHorizontalScrollView(Context context) {
        this(context,null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because it registers itself here, a later set...Listener call by a caller replaces the
        // matching logging handler.
        setOnTouchListener(this);
        setOnLongClickListener(this);
        setOnClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        LogUtils.logError("MyHorizontalScrollView","onLongClick");
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils.logError("MyHorizontalScrollView","onTouch");
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            LogUtils.logError("MyHorizontalScrollView","ACTION_DOWN");
        }else if(event.getAction()==MotionEvent.ACTION_UP){
            LogUtils.logError("MyHorizontalScrollView","ACTION_UP");
        }
        // Returning false lets HorizontalScrollView's own onTouchEvent handle the event, so
        // scrolling still works.
        return false;
    }

    @Override
    public void onClick(View v) {
        LogUtils.logError("MyHorizontalScrollView","onClick");

    }
}
