/*
 * Shows category names in a vertical RecyclerView and passes taps on a name up to an
 * OnNameClickListener. The constructor marks the first entry named 全部 as checked, inflates the
 * layout, binds mRcyCategory and then builds the adapter over the list it was given.
 * setSelectedCategory later rewrites the checked flag on every entry of that list by id and calls
 * notifyDataSetChanged so the rows redraw.
 */
package com.tornerio.pelvelix.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.CategoryNameAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.entity.categoryData.CategoryNameList;

import java.util.List;

public class CategoryNameView extends LinearLayout {
    RecyclerView mRcyCategory;
    private BaseActivity activity;
    private List<CategoryNameList> categoryResult;

    private CategoryNameAdapter adapter;

    public void setOnNameClickListener(OnNameClickListener onNameClickListener) {
        this.onNameClickListener = onNameClickListener;
    }

    private OnNameClickListener onNameClickListener;

    public CategoryNameView(BaseActivity activity, List<CategoryNameList> categoryResult) {
        super(activity);
        this.activity = activity;
        this.categoryResult = categoryResult;
        // Only the first entry whose name equals 全部 is checked; the rest keep whatever flag they
        // arrive with, and a null name throws here.
        for (int i = 0; i < categoryResult.size(); i++) {
            if (categoryResult.get(i).getCategoryName().equals("全部")) {
                categoryResult.get(i).setChecked(true);
                break;
            }
        }
        // Inflating with this as root attaches the layout as a child of this view, so binding must
        // come after it and before initView reads mRcyCategory.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_category_name, this);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRcyCategory.setLayoutManager(manager);
        adapter = new CategoryNameAdapter(activity, categoryResult);
        adapter.setOnCategoryNameListener(new CategoryNameAdapter.OnCategoryNameListener() {
            @Override
            public void onClick(CategoryNameList categoryNameList) {
                // The listener is read at click time because it may be set after construction;
                // taps before any listener is set are dropped.
                if (onNameClickListener != null) {
                    onNameClickListener.onClick(categoryNameList);
                }
            }
        });
        mRcyCategory.setAdapter(adapter);


    }

    /**
     * 设置选中分类,并刷新adapter
     *
     * @param categoryNameList
     */
    public void setSelectedCategory(CategoryNameList categoryNameList) {
        // With a null argument or list no flags change, but the adapter is still refreshed.
        // Example: selecting id 5 among ids 1, 5 and 7 leaves only the middle entry checked. Ids
        // are compared with equals, so a null id in the list throws.
        if (categoryNameList != null && categoryResult != null) {
            for (int i = 0; i < categoryResult.size(); i++) {
                if (categoryResult.get(i).getCategoryId().equals(
                        categoryNameList.getCategoryId())) {
                    categoryResult.get(i).setChecked(true);
                } else {
                    categoryResult.get(i).setChecked(false);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnNameClickListener {
        void onClick(CategoryNameList categoryNameList);
    }
}
