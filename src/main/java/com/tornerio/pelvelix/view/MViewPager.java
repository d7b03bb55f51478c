/*
 * ViewPager whose paging can be turned on and off with setScrollable. It starts locked, since
 * isScrollable defaults to false. While locked, it neither intercepts drags nor moves on touch.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可设置是否禁止viewpage滑动
 */
public class MViewPager extends ViewPager {
    private boolean isScrollable;

    /**
     * 是否禁止这个viewPager滑动
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Reporting that a child can scroll makes ViewPager leave horizontal drags alone while
        // paging is locked.
        if (!isScrollable) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollable() {
        return this.isScrollable;
    }

    public void setScrollable(boolean isScrollable) {
        this.isScrollable = isScrollable;
    }

    /**
     * When locked nothing is intercepted, so child views still get their touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //不可滑动时禁止此ViewPager响应touch事件
        return isScrollable && super.onInterceptTouchEvent(ev);
    }

    /**
     * When locked, touches that reach the pager are consumed and do nothing, so they neither page
     * nor pass up to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //不可滑动时禁止此ViewPager响应touch事件
        return isScrollable ? super.onTouchEvent(ev) : true;
    }
}
