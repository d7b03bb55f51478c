/*
 * Shows lottery numbers as wrapping text chips, using the parent flow layout, and colours the chip
 * equal to the winning number. Only updateViews rebuilds the children, so the setters change
 * nothing on screen until it runs.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;

/**
 * 抽奖号码列表：号码按流式排列，中奖号码高亮显示。
 * Call {@link #setItems}, optionally {@link #setSelectedItem}, then {@link #updateViews()};
 * {@link #isBingo} is valid after updateViews.
 */
public class MyNumberView extends SearchHistoryView {

    private CharSequence[] items;
    private String selectedItem;
    /**
     * 号码中是否有中奖号码
     */
    public boolean isBingo;

    public MyNumberView(Context context) {
        this(context, null);
    }

    public MyNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(CharSequence[] items) {
        this.items = items;
    }

    /**
     * 中奖号码
     */
    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * 按当前号码重建子View
     */
    public void updateViews() {
        removeAllViews();
        // The flag is reset before the early return, so a null item list also reports no winning
        // number.
        isBingo = false;
        if (items == null) {
            return;
        }
        // Padding is 6 dp horizontally and half that vertically, converted to pixels once for all
        // chips.
        int padding = DensityUtil.dip2px(getContext(), 6f);
        for (CharSequence item : items) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setText(item);
            // Numbers are compared as strings. An empty or null winning number highlights nothing,
            // and every chip equal to it is highlighted.
            boolean selected = !TextUtils.isEmpty(selectedItem) && item != null
                    && selectedItem.equals(item.toString());
            if (selected) {
                isBingo = true;
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_normal));
                textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line_color));
            }
            addView(textView);
        }
    }
}
