/*
 * Builds a horizontal radio group of identical inflated buttons from two styled attributes: how
 * many buttons there are and which position is checked. setNoticeCount rebuilds the buttons for a
 * new count and checks the stored position again.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tornerio.pelvelix.R;

public class NoticeRadioGroup extends RadioGroup {

    private Context context;
    private int noticeCount;
    private int checkId;

    public NoticeRadioGroup(Context context) {
        this(context, null);
    }

    public NoticeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticeRadioGroup);
        // Reads indexes 0 and 1 of the styleable array, each defaulting to 0, so with no
        // attributes the group starts with no buttons.
        noticeCount = typedArray.getInteger(0, 0);
        checkId = typedArray.getInteger(1, 0);
        typedArray.recycle();
        setOrientation(HORIZONTAL);
        initView();
    }

    private void initView() {
        // A count of 0 leaves any existing children in place instead of clearing them.
        if (noticeCount != 0) {
            removeAllViews();
            for (int i = 0; i < noticeCount; i++) {
                LayoutInflater.from(context).inflate(R.layout.item_notice_radio_button, this);
            }
            setCheckById(checkId);
        }
    }

    public void setCheckById(int id) {
        // id is a child position, not a view id. A position at or past the child count is ignored.
        if (id < getChildCount()) {
            RadioButton child = (RadioButton) getChildAt(id);
            child.setChecked(true);
        }
    }

    public void setNoticeCount(int count) {
        noticeCount = count;
        initView();
    }
}
