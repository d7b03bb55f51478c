/*
 * Draws a ticket stub: a rectangle in mColor with circles in mBackColor painted over it as
 * notches. The notches sit at the corners, on a split line, and in a bowed column of small holes
 * beside it. Attributes read once in the constructor fix the geometry, and onMeasure stores mWidth
 * and mHeight for onDraw.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tornerio.pelvelix.R;

/**
 * 类描述：凭证
 */

public class TicketView extends View {

    private Paint mMainPaint;
    private Paint mBackPaint;
    private int mBackColor;//背景色
    private int mColor;//凭条色
    private float mPart1Size;//凭条占比，1/2，1/3,1/4等,默认1/2
    private int mHoldSize;//三角形缺口圆洞的半径
    private int mHoldCount;//三角形缺口每行的X偏移步长
    private int mCornerHoldSize;//半圆圆洞的大小
    private int mArcRadius;//中间X坐标偏移值

    private int mWidth;//宽度
    private int mHeight;//高度

    //代码中使用view
    public TicketView(Context context) {
        this(context,null);
    }

    //布局文件中使用view
    public TicketView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    //布局文件中使用view,并设置style
    public TicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //得到style中定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.TicketView);
        // Attributes are read by index, so 0 to 6 must follow the order in R.styleable.TicketView:
        // hole radius is 3, corner size 4, the X step 5 and mArcRadius 6.
        mBackColor= typedArray.getColor(0, Color.TRANSPARENT);
        mColor = typedArray.getColor(1, Color.RED);
        mPart1Size = typedArray.getFloat(2, 1/2f);
        mHoldSize = typedArray.getDimensionPixelSize(3, 20);
        mHoldCount = typedArray.getInt(5, 5);
        mCornerHoldSize = typedArray.getDimensionPixelSize(4, 45);
        mArcRadius = typedArray.getDimensionPixelOffset(6, 45);
        typedArray.recycle();
    }

    //初始化画笔
    private void initPaint() {
        mMainPaint = new Paint();
        mMainPaint.setAntiAlias(true);
        mMainPaint.setColor(mColor);
        mBackPaint = new Paint();
        mBackPaint.setAntiAlias(true);
        mBackPaint.setColor(mBackColor);
    }

    //Canvas画布
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints are rebuilt from the current colours on each draw. The notches are painted in
        // mBackColor, not cut out, so they only read as gaps when that colour matches what lies
        // behind the view.
        initPaint();

        //1.绘制凭条
        canvas.drawRect(new RectF(0,0,mWidth,mHeight),mMainPaint);

        //2.绘制四个大半圆
        canvas.drawCircle(0,0,mCornerHoldSize,mBackPaint);//左上角
        // Circles centred on the corners show only their inner quarter inside the view, which
        // rounds the corners inward by mCornerHoldSize.
        canvas.drawCircle(0,mHeight,mCornerHoldSize,mBackPaint);//左下角
        canvas.drawCircle(mWidth,0,mCornerHoldSize,mBackPaint);//右上角
        canvas.drawCircle(mWidth,mHeight,mCornerHoldSize,mBackPaint);//右下角

        //3.绘制凭条联缺口
        canvas.drawCircle(mWidth*mPart1Size,0,mCornerHoldSize,mBackPaint);//上缺口
        // The split lies at mWidth*mPart1Size; with the default 1/2 and width 400, both
        // half-circles are centred at x 200.
        canvas.drawCircle(mWidth*mPart1Size,mHeight,mCornerHoldSize,mBackPaint);//下缺口

        //4.绘制三角形缺口

        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10,mHeight/2, mHoldSize, mBackPaint);//第1行

        // Pairs further from the centre hole step mHeight/11 (integer division) up and down, and
        // 1, 2, 4, 7 and 11 times mHoldCount left. With width 400, height 220 and the defaults 45
        // and 5, x runs 255, 250, 245, 235, 220 and 200 while y runs 110, 90/130 and on to 10/210.
        // The outer pair thus lands on the split.
        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount,mHeight/2-mHeight/11, mHoldSize, mBackPaint);//第2行
        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount,mHeight/2+mHeight/11, mHoldSize, mBackPaint);

        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount*2,mHeight/2-mHeight/11*2, mHoldSize, mBackPaint);//第3行
        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount*2,mHeight/2+mHeight/11*2, mHoldSize, mBackPaint);

        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount*4,mHeight/2-mHeight/11*3, mHoldSize, mBackPaint);//第4行
        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount*4,mHeight/2+mHeight/11*3, mHoldSize, mBackPaint);

        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount*7,mHeight/2-mHeight/11*4, mHoldSize, mBackPaint);//第5行
        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount*7,mHeight/2+mHeight/11*4, mHoldSize, mBackPaint);

        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount*11,mHeight/2-mHeight/11*5, mHoldSize, mBackPaint);//第6行
        canvas.drawCircle(mWidth*mPart1Size+mArcRadius+10-mHoldCount*11,mHeight/2+mHeight/11*5, mHoldSize, mBackPaint);
    }

    /**
     * Width takes the parent size unless it is unspecified, when it becomes 0. Height is 15 dp
     * unless set exactly, so wrap_content gives 15 dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(15);
        } else {
            mHeight = heightSize;
        }
        //最终，保存控件的宽高。
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * dip转换成px
     */
    private int dipToPx(int dip) {
        // Rounds half away from zero: at density 2.75, 15 gives 41.25 + 0.5, cast to 41, and -15
        // gives -41.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f * (dip >= 0 ? 1 : -1));
    }
}
