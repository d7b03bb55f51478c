/*
 * Shows one of two stacked buttons, enabled or disabled, chosen by the clickable flag. Text and
 * the initial flag come from XML attributes, and taps on the enabled button are forwarded to the
 * listener given to setOnClickListener.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ResponseButton extends LinearLayout {

    Button mBtnOkDisabled;
    Button mBtnOk;

    private View.OnClickListener onClickListener;

    private boolean isClickable;

    public ResponseButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ResponseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_response_button, this, true);
        ButterKnife.bind(this);

        // Attributes are read by index: 0 is the button text and 1 the initial clickable state,
        // which defaults to false, so leaving it out shows the disabled button.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ResponseButton, defStyleAttr, 0);
        String text = typedArray.getString(0);
        isClickable = typedArray.getBoolean(1, false);

        // Must run after binding, because setClickable switches the visibility of the bound
        // buttons.
        setClickable(isClickable);

        if (!TextUtils.isEmpty(text)) {
            mBtnOkDisabled.setText(text);
            mBtnOk.setText(text);
        }


        typedArray.recycle();
    }


    public ResponseButton(Context context) {
        this(context, null);
    }

    /**
     * Passes the enabled button, not this layout, as the clicked view.
     */
    void onOkClick() {
        if (onClickListener != null) onClickListener.onClick(mBtnOk);
    }

    @Override
    public boolean isClickable() {
        return this.isClickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.isClickable = clickable;
        if (this.isClickable) {
            mBtnOk.setVisibility(VISIBLE);
            mBtnOkDisabled.setVisibility(GONE);
        } else {
            mBtnOk.setVisibility(GONE);
            mBtnOkDisabled.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the listener instead of attaching it to this layout, so it fires only through
     * onOkClick.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.onClickListener = l;
    }
}
