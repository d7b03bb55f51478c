/*
 * Shows one row of area choices as radio buttons filled from a slice of a shared area list. index
 * picks the row and columnCount the row width, so both must be set before setAreaList, which
 * copies that slice into the group's buttons. checkByText marks a button by its text without
 * notifying anyone. A user tap is reported through OnAreaSelectListener with the button's text.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

import java.util.List;

public class AreaSelectView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    private List<String> areaList;
    RadioGroup radioGroup;
    private int columnCount = 3;
    private int index;
    private OnAreaSelectListener onAreaSelectListener;
    private Context context;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getAreaList() {
        return areaList;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Values above 4 are clamped to 4; smaller values are kept as given.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        if (this.columnCount > 4) {
            this.columnCount = 4;
        }
    }

    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
        // The slice starts at index * columnCount. With index 2 and 3 columns, areas 6, 7 and 8
        // fill children 0, 1 and 2. If the list ends early, the leftover children keep their
        // previous state.
        int position = index * columnCount;
        for (int i = position; i < areaList.size() && (i < position + columnCount); i++) {
            RadioButton childAt = (RadioButton) radioGroup.getChildAt(i - position);
            if (childAt != null) {
                childAt.setVisibility(VISIBLE);
                childAt.setText(areaList.get(i));
            }
        }
    }

    public void checkByText(String areaName) {

        // The listener is detached while buttons are checked, so these programmatic changes never
        // reach onAreaSelect. It is restored afterwards.
        radioGroup.setOnCheckedChangeListener(null);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton childAt = (RadioButton) radioGroup.getChildAt(i);
            // Matching buttons get the primary color and all others grey. Every child must be a
            // RadioButton for the cast.
            if (childAt.getText().toString().equals(areaName)) {
                childAt.setChecked(true);
                childAt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                childAt.setChecked(false);
                childAt.setTextColor(ContextCompat.getColor(context, R.color.grey));
            }
        }
        radioGroup.setOnCheckedChangeListener(this);
    }

    public void setOnAreaSelectListener(OnAreaSelectListener onAreaSelectListener) {
        this.onAreaSelectListener = onAreaSelectListener;
    }

    public AreaSelectView(Context context) {
        this(context, null);
    }

    public AreaSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AreaSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflated with attach set to true, so the selector layout becomes this view's child
        // before ButterKnife binds radioGroup.
        LayoutInflater.from(context).inflate(R.layout.view_area_selector, this, true);
        ButterKnife.bind(this);

        radioGroup.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) findViewById(checkedId);
        // The button is re-checked with the listener detached so this method is not re-entered.
        // The button's text then goes to the listener, if one is set.
        radioGroup.setOnCheckedChangeListener(null);
        radioButton.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
        if (onAreaSelectListener != null) {
            onAreaSelectListener.onAreaSelect(radioButton.getText().toString());
        }
    }

    public interface OnAreaSelectListener {
        void onAreaSelect(String areaName);
    }


}
