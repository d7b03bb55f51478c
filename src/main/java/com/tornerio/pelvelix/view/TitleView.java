/*
 * Draws a centred title between two mirrored sets of three bars that rise toward the text. Sizes,
 * spacing and colours come from R.styleable.TitleView in the constructor. onMeasure stores mWidth
 * and mHeight for onDraw, and each setter stores its value and calls invalidate so the next draw
 * uses it.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tornerio.pelvelix.R;
import com.pelvelix.utils.StringUtil;

/**
 * 标题view
 */

public class TitleView extends View {
    private int fromColor;//字体渐变的开始颜色值
    private int toColor;//字体渐变的结束颜色值
    private String mText;//标题文字
    private float interval;//木条间隔
    private float titleTextSize;//文字大小
    private float stickWidth;//木条宽度
    private float fixSize = 5f;
    private Paint mStickPaint;
    private Paint mTextPaint;

    private int mWidth;//宽度
    private int mHeight;//高度
    private float gradientWidth;
    private float gradientX;
    private float gradientY;

    public TitleView(Context context) {
        this(context,null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //得到style中定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.TitleView);
        // Values are read by index, so 0 to 9 must follow the attribute order in
        // R.styleable.TitleView; note that text size is index 5 and stick width is 4.
        fromColor = typedArray.getColor(0, Color.BLACK);
        toColor = typedArray.getColor(1, Color.RED);
        mText = typedArray.getString(2);
        // getDimension already gives pixels; only the defaults of interval, stickWidth and fixSize
        // are in dp and go through dipToPx. titleTextSize's default is in pixels.
        interval = typedArray.getDimension(3, dipToPx(18));
        titleTextSize = typedArray.getDimensionPixelSize(5, 18);
        stickWidth = typedArray.getDimension(4, dipToPx(18));
        fixSize = typedArray.getDimension(6, dipToPx(3));

        gradientWidth = typedArray.getInt(7, 100);
        gradientX = typedArray.getInt(8, 0);
        gradientY = typedArray.getInt(9, 0);
        typedArray.recycle();
        mStickPaint = new Paint();
        mTextPaint = new Paint();
        mTextPaint.setStrokeWidth(3f);
        mTextPaint.setTextSize(titleTextSize);
        mTextPaint.setColor(fromColor);
        mStickPaint.setColor(fromColor);
        // With left alignment, the x passed to drawText is the text's left edge, which is what the
        // centring in onDraw computes.
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colours are reapplied from fromColor on each draw, so a setFromColor call shows on the
        // redraw that invalidate triggers.
        mTextPaint.setColor(fromColor);
        mStickPaint.setColor(fromColor);

        //1.绘制三条木条

        canvas.drawRect(0,fixSize+mHeight*2/4,stickWidth,mHeight,mStickPaint);//第3行

        // Left bars, outer to inner, have tops at fixSize plus half, a quarter and none of
        // mHeight, and all end at the bottom. With mHeight 60 and fixSize 8 the tops are 38, 23
        // and 8. Each bar is stickWidth wide, with interval between bars.
        canvas.drawRect(stickWidth+interval,fixSize+mHeight/4,stickWidth*2+interval,mHeight,mStickPaint);//第2行

       canvas.drawRect(stickWidth*2+interval*2,fixSize,stickWidth*3+interval*2,mHeight,mStickPaint);//第1行




        //2.绘制文字
        if(TextUtils.isEmpty(mText)){
            // A null or empty title becomes "--", and the field keeps that until setText.
            mText = "--";
        }
        // Text width is estimated, not measured: the textPoint characters counted by
        // StringUtil.countChinese take a full titleTextSize each and the rest half, plus one extra
        // half when any remain. For mWidth 300, size 40 and three characters with textPoint 1, x =
        // (300 - 40 - 3×20)/2 = 100. With two characters, both counted, x = (300 - 80)/2 = 110.
        int textPoint = StringUtil.countChinese(mText);//计数汉字个数
        float textX = 0;//字的X坐标
        if(textPoint == mText.length()){
            textX = (mWidth-textPoint*titleTextSize)/2f;//字体x坐标
        }else{
            textX = (mWidth - textPoint*titleTextSize-((mText.length()-textPoint+1)*titleTextSize/2f))/2f;
        }
        // The baseline lands at (mHeight + titleTextSize)/2 - 5, so mHeight 60 with size 40 gives
        // 45.
        float textY = (mHeight-titleTextSize)/2f; //-5.0f(字体缩进)
        canvas.drawText(mText,textX,textY+titleTextSize-5f, mTextPaint);


        //3.绘制三条木条

        canvas.drawRect(mWidth-stickWidth,fixSize+mHeight*2/4,mWidth,mHeight,mStickPaint);//第3行

        // Right bars mirror the left ones from mWidth inward, so the shortest bar ends at the
        // right edge.
        canvas.drawRect(mWidth-stickWidth*2-interval,fixSize+mHeight/4,mWidth-stickWidth-interval,
                mHeight,mStickPaint);//第2行

        canvas.drawRect(mWidth-stickWidth*3-interval*2,fixSize,mWidth-stickWidth*2-interval*2,mHeight,mStickPaint);//第1行



    }

    /**
     * Width takes the parent size unless it is unspecified (then 0), and height is 15 dp unless
     * set exactly. Bar and text positions in onDraw are computed from these values.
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
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * dip转换成px
     */
    private int dipToPx(int dip) {
        // The constructor calls this for its dp defaults; the result rounds half away from zero,
        // so 18 at density 3 gives 54.5, cast to 54.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f * (dip >= 0 ? 1 : -1));
    }

    public void setFromColor(int fromColor) {
        this.fromColor = fromColor;
        invalidate();
    }
    public void setToColor(int toColor) {
        this.toColor = toColor;
        invalidate();
    }


    public void setText(String mText) {
        this.mText = mText;
        invalidate();
    }
    public float getTitleTextSize() {
        return titleTextSize;
    }

    public float getInterval() {
        return interval;
    }

    public float getStickWidth() {
        return stickWidth;
    }
}
