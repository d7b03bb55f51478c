/*
 * A collapsible section. A header from view_expandable, with a title, an arrow image and an
 * optional divider line, is inflated first, and the children after index 0 are hidden or shown as
 * a group each time the arrow is clicked. The title and the line's visibility come from XML
 * attributes, and setTitle can change the title later.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

/**
 * 描述:可伸缩view
 */
public class ExpandableView extends LinearLayout {

    /**
     * Because the view starts expanded, the first click collapses it.
     */
    private boolean isExpanded = true;//默认是展开的

    TextView tvExpandableTitle;
    ImageView cbPullDrop;
    View line;

    private boolean showLine;


    public ExpandableView(Context context) {
        this(context, null);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads index 0 as the showLine flag, defaulting to false, and index 1 as the title.
     */
    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableView);
        showLine = array.getBoolean(0, false);
        String title = array.getString(1);
        LayoutInflater.from(context).inflate(R.layout.view_expandable, this);
        ButterKnife.bind(this);
        array.recycle();

        if (showLine){
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            tvExpandableTitle.setText(title);
        }
    }

    // Toggles every child after the header row
    public void onClick() {

        // The loops start at 1, so child 0 always stays visible. icon_order_enter1 marks the
        // collapsed state and icon_order_enter2 the expanded one.
        int childCount = getChildCount();
        if (isExpanded) {
            for (int i = 1; i < childCount; i++) {
                getChildAt(i).setVisibility(GONE);
            }
            cbPullDrop.setImageResource(R.drawable.icon_order_enter1);
            isExpanded = false;
        } else {
            for (int i = 1; i < childCount; i++) {
                getChildAt(i).setVisibility(VISIBLE);
            }
            cbPullDrop.setImageResource(R.drawable.icon_order_enter2);
            isExpanded = true;
        }
    }

    /**
     * As in the constructor, a null or empty title keeps the current text.
     */
    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)) {
            tvExpandableTitle.setText(title);
        }
    }
}
