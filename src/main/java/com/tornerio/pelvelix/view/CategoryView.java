/*
 * Splits a category list into pages of at most ten entries, each shown by a CategoryGridView
 * inside a ViewPager. The pages are built once in the constructor, while the pager adapter
 * recomputes the page count from the list, so the list must not change size afterwards. The
 * indicator is shown only when there is more than one page; page 0 marks the first flag as current
 * and any later page marks the second.
 */
package com.tornerio.pelvelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.entity.firstPage.CategoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类进行分页的 View
 */
public class CategoryView extends LinearLayout {
    ImageView ivCategoryFlag1;
    ImageView ivCategoryFlag2;
    ViewPager viewPager;
    View indicator;

    private Context context;
    private List<CategoryList> categoryList;

    public CategoryView(Context context, List<CategoryList> categoryList) {
        super(context);
        this.context = context;
        this.categoryList = categoryList;
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, this);
        ButterKnife.bind(this, view);
        initViews();
    }


    private void initViews() {
        int pageSize = 0;

        // Page count is the list size divided by 10, rounded up: 23 entries give 3 pages, 20 give
        // 2. A null or empty list leaves pageSize at 0, so no pages are built and the loop below
        // never reads the list.
        if (categoryList == null || categoryList.size() == 0) {
            indicator.setVisibility(View.GONE);
        } else {
            if (categoryList.size() % 10 == 0) {
                pageSize = categoryList.size() / 10;
            } else {
                pageSize = categoryList.size() / 10 + 1;

            }
            if (pageSize <= 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
        }
        final List<View> views = new ArrayList<>();
        // 每页最多 10 个分类
        int size = pageSize;
        for (int i = 0; i < size; i++) {
            List<CategoryList> list = new ArrayList<>();
            // Page i starts at index i*10 and stops after ten entries or at the end of the list;
            // with 23 entries the last page gets indices 20 to 22.
            for (int j = i * 10; j < categoryList.size(); j++) {
                if (list.size() == 10) {
                    //网格里面已经添加了 10 个数据
                    break;
                } else {
                    list.add(categoryList.get(j));
                }
            }
            CategoryGridView gridView = new CategoryGridView(context, list);
            views.add(gridView);
        }
        // Pages within ten of the current one stay attached, so with up to eleven pages the pager
        // never removes any of them.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                if (categoryList == null || categoryList.size() == 0) {
                    return 0;
                }
                // Must match pageSize above, since instantiateItem indexes the prebuilt views list
                // by position.
                return categoryList.size() % 10 == 0 ? categoryList.size() / 10 : categoryList.size() / 10 + 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The prebuilt view itself is returned as the page key, which isViewFromObject
                // matches by identity.
                container.addView(views.get(position));
                return views.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("NewApi")
            @Override
            public void onPageSelected(int position) {
                // Only two flags exist, so with three or more pages every page after the first
                // marks the second flag as current.
                if (position == 0) {
                    ivCategoryFlag1.setImageResource(R.drawable.shape_category_flag_current);
                    ivCategoryFlag2.setImageResource(R.drawable.shape_category_flag_not_current);
                } else {
                    ivCategoryFlag1.setImageResource(R.drawable.shape_category_flag_not_current);
                    ivCategoryFlag2.setImageResource(R.drawable.shape_category_flag_current);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
