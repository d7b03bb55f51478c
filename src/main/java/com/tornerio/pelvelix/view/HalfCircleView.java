/*
 * Fills the area under a U-shaped parabola in one color; its lowest point sits at the horizontal
 * middle, mBottomDistance pixels above the bottom edge. onDraw draws a vertical line for each
 * pixel column, from the bottom edge up to the height that getY returns. The color, curve
 * coefficient and bottom offset come from the HalfCircleView styleable. onMeasure stores the
 * bounds used for drawing, onSizeChanged stores the width whose middle is the curve's lowest
 * point, and setColor changes the paint and redraws.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tornerio.pelvelix.R;

/**
 * 点线组成的半圆
 */

public class HalfCircleView extends View {
    private static final String TAG = "HalfCircleView";
    private int mColor;//上侧半圆的颜色
    private float mRadius;//半径
    private int mBottomDistance;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int mScreenWidth;

    public HalfCircleView(Context context) {
        this(context, null);
    }

    public HalfCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfCircleView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);

        // The indices 0, 1 and 2 below index the styleable array directly, so they depend on the
        // order of its attributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HalfCircleView);
        mColor = ta.getColor(1, Color.RED);
        mRadius = ta.getFloat(2, 0.0005f);
        mBottomDistance = ta.getDimensionPixelSize(0, 100);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);

        // The TypedArray must not be read after recycle, so all three reads happen before this
        // call.
        ta.recycle();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // This holds the view's own width; getY uses half of it as the x of the curve's lowest
        // point.
        mScreenWidth = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mWidth comes from onMeasure, so nothing is drawn before a measure pass, and a width of 0
        // draws nothing.
        for (int i = 0; i < mWidth; i++) {
            canvas.drawLine(i, mHeight, i, getY(i), mPaint);
        }
    }

    /**
     * 获取当前 x 轴坐标对应的半圆 y 轴坐标
     * y = k(x-h)^2+b
     */
    private float getY(int x) {
        // Example with the defaults 0.0005 and 100 on a width of 1080: at x=540 the curve is 100
        // px above the bottom, and at x=0 it is 0.0005*540*540+100 = 245.8 px above it. The
        // integer division puts the middle at 540 for a width of 1081 as well.
        return mHeight - mRadius * (x - mScreenWidth / 2) * (x - mScreenWidth / 2) - mBottomDistance;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED width leaves mWidth at 0, so the view then measures and draws as empty.
        if (specModeWidth == MeasureSpec.EXACTLY || specModeWidth == MeasureSpec.AT_MOST) {
            mWidth = specSizeWidth;
        } else {
            mWidth = 0;
        }

        // Only an EXACTLY height uses the given size; AT_MOST and UNSPECIFIED both get a fixed
        // 15dp, which is 30 px at density 2.
        if (specModeHeight == MeasureSpec.AT_MOST || specModeHeight == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(15);
        } else {
            mHeight = specSizeHeight;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    private int dipToPx(int dip) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 away from zero before truncating, so the result is rounded. For example, 15dp
        // at density 2.75 gives 41.25+0.5 = 41.75, which truncates to 41.
        return (int) (dip * scale + 0.5f * (dip >= 0 ? 1 : -1));
    }

    /**
     * mPaint is the only paint onDraw uses, so updating it and calling invalidate is enough to
     * redraw in the new color.
     */
    public void setColor(int color) {
        mColor = color;
        mPaint.setColor(mColor);
        invalidate();
    }
}
