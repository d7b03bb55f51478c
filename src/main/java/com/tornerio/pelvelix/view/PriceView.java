/*
 * Displays an amount as a currency symbol, an integer part, a point and a two-digit fraction, with
 * the integer drawn at full size and the other parts smaller. The constructor reads size, color,
 * value and interval from XML attributes, inflates and binds the layout, then renders through
 * updateView. Each setter stores its value and renders again. A negative amount is stored as its
 * magnitude and shown with a minus sign before the symbol.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

import java.util.Locale;

public class PriceView extends LinearLayout {

    TextView mTvFloat;

    TextView mTvInt;

    TextView mTvPoint;

    TextView mTvSymbol;

    private int mTextSize;
    private int mTextColor;
    private int mInterval;
    private float mValue;
    private boolean mNegative;

    private final String TAG = "PriceView";

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceView);

        // TypedArray reads these by position within R.styleable.PriceView: 0 is color, 1 is size
        // in pixels (default 18), 2 is interval and 3 is value.
        mTextSize = typedArray.getDimensionPixelSize(1, 18);
        mTextColor = typedArray.getColor(0, 0xFF4D4D4D);
        mValue = typedArray.getFloat(3, 0f);
        mInterval = typedArray.getInteger(2, 3);
        // The interval is given in dp and becomes pixels here; for example, 3dp at density 2 is 6
        // px, which the smaller parts lose from the main text size.
        mInterval = dip2px(context, mInterval);

        LayoutInflater.from(context).inflate(R.layout.view_total_price, this);
        ButterKnife.bind(this);

        typedArray.recycle();
        updateView();
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 更新显示价格
     */
    private void updateView() {
        // For example, size 18 and interval 6 give 12 for the symbol, point and fraction; the
        // floor of 1 keeps a large interval from producing a size of 0 or less.
        float textSize = mTextSize - mInterval;
        if (textSize <= 0){
            textSize = 1;
        }
        // The sign moves into mNegative and mValue keeps the magnitude, so after setValue(-5)
        // getValue returns 5.
        if (mValue < 0) {
            if (mValue != 0.0f) {
                mValue = -mValue;
            }
            mNegative = true;
        }
        if (mNegative) {
            mTvSymbol.setText("-\uffe5");
        }else {
            mTvSymbol.setText("\uffe5");
        }
        // Locale.US keeps "." as the decimal separator that is split on below
        String value = String.format(Locale.US, "%.2f",mValue);
        int index = value.indexOf(".");
        String point = value.substring(index + 1,value.length());
        if (point.length() == 1){
            point += "0";
        }
        mTvFloat.setText(point);
        // For example, 12.5 formats as "12.50", giving "12" here and "50" as the fraction.
        mTvInt.setText(value.substring(0,value.indexOf(".")));
        mTvSymbol.getPaint().setTextSize(textSize);
        mTvFloat.getPaint().setTextSize(textSize);
        mTvPoint.getPaint().setTextSize(textSize);
        mTvInt.getPaint().setTextSize(mTextSize);

        mTvSymbol.invalidate();
        mTvFloat.invalidate();
        mTvPoint.invalidate();
        mTvInt.invalidate();

        mTvFloat.setTextColor(mTextColor);
        mTvInt.setTextColor(mTextColor);
        mTvPoint.setTextColor(mTextColor);
        mTvSymbol.setTextColor(mTextColor);

        invalidate();
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * The size is in pixels, and the interval is not recomputed, so the smaller parts stay that
     * many pixels below the new size.
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
        updateView();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateView();
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        // Clearing the flag first stops a previous negative value from leaving its minus sign on a
        // later positive one; setTextSize and setTextColor keep the flag as it was.
        mNegative = false;
        mValue = value;
        updateView();
    }
}
