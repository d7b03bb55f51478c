/*
 * Builds a radio group of category buttons from a JSON list cached in shared preferences and
 * reports which category is chosen. The constructor reads the list through the hosting
 * BaseActivity and adds one button per category, each with a consecutive id and the category
 * object as its tag. It then registers itself as the check listener. setInitId checks the button
 * whose category id matches, and onCheckedChanged passes the checked button's category to the
 * registered listener.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.entity.firstPage.CategoryList;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AllCategoryView extends RadioGroup implements RadioGroup.OnCheckedChangeListener {


    private OnCategoryNameClickListener onCategoryNameClickListener;
    private Context context;

    public void setOnCategoryNameClickListener(OnCategoryNameClickListener onCategoryNameClickListener) {
        this.onCategoryNameClickListener = onCategoryNameClickListener;
    }

    public AllCategoryView(Context context) {
        this(context, null);
    }

    public AllCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    private void initView() {
        // Ids start at 0xff00 and rise by one per button, so the third category gets 0xff02.
        // onCheckedChanged uses these ids to find the button.
        int id = 0xff00;

        // In the layout editor no preferences are read and the group stays empty, because
        // getCategoryInfo casts the context to BaseActivity.
        List<CategoryList> list = isInEditMode() ? new ArrayList<CategoryList>() : getCategoryInfo();
        for (CategoryList categoryInfo : list) {
            MyRadioButton radioButton = (MyRadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_my_radio_button, null);
            // Each button is 120 dp wide, converted to pixels for this screen, and as tall as its
            // content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 120f), RadioGroup.LayoutParams.WRAP_CONTENT);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setText(categoryInfo.getCategoryName());
            radioButton.setTag(categoryInfo);
            radioButton.setId(id);
            addView(radioButton);
            id++;
        }
        setOnCheckedChangeListener(this);

    }

    private String initId;

    /**
     * Checking a matching button fires onCheckedChanged, so a listener set before this call also
     * hears the initial category. If no category id matches, nothing is checked.
     */
    public void setInitId(String initId) {
        this.initId = initId;
        for (int i = 0; i < getChildCount(); i++) {
            MyRadioButton radioButton = (MyRadioButton) getChildAt(i);
            if (radioButton != null) {
                CategoryList categoryList = (CategoryList) radioButton.getTag();
                if (categoryList != null && categoryList.getCategoryId().equals(initId)) {
                    radioButton.setChecked(true);
                }
            }
        }
    }

    /**
     * Returns an empty list when the stored string is null or empty, or when the JSON fails to
     * parse (the stack trace is then printed). The null result occurs only in edit mode, which
     * initView never sends here.
     */
    private List<CategoryList> getCategoryInfo() {
        List<CategoryList> list = isInEditMode() ? null : new ArrayList<CategoryList>();
        if (!isInEditMode()) {
            String string = ((BaseActivity) context).readFromSP("CATEGORY_INFO");
            if (!TextUtils.isEmpty(string)) {
                JsonNode node;
                try {
                    // The cached string is parsed into a tree first, then read from that tree as a
                    // list of CategoryList.
                    node = JsonUtils.getObjectMapper().readTree(string);
                    List<CategoryList> categoryInfos = JsonUtils.readValue(node.traverse(), new TypeReference<List<CategoryList>>() {
                    });
                    list.clear();
                    list.addAll(categoryInfos);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Logs the checked category's banner URL. The listener is notified only when the found
        // button is actually checked and a listener is set.
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        CategoryList tag = (CategoryList) radioButton.getTag();
        LogUtils.logError("AllCategoryView", "url:" + tag.getBannerUrl());
        if (radioButton.isChecked() && onCategoryNameClickListener != null) {
            onCategoryNameClickListener.onClick(tag);
        }

    }

    public interface OnCategoryNameClickListener {
        void onClick(CategoryList tag);
    }
}
