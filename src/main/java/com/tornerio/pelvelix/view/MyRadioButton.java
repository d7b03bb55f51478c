/*
 * Keeps the text colour in step with the checked state by recomputing it in the constructor and
 * after every setChecked call.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

import com.tornerio.pelvelix.R;

/**
 * 分类名称按钮：不显示单选圆点，文字居中，选中时文字变为主题色。
 */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        updateTextColor();
    }

    @Override
    public void setChecked(boolean checked) {
        // super runs first so that isChecked() in updateTextColor already reports the new state.
        // toggle() and RadioGroup changes also come through here.
        super.setChecked(checked);
        updateTextColor();
    }

    private void updateTextColor() {
        setTextColor(ContextCompat.getColor(getContext(),
                isChecked() ? R.color.color_text_selected : R.color.color_text_normal));
    }
}
