/*
 * Shows one product category: a banner and name header, a selector bar, and a list fragment in
 * fl_content chosen by the category in the intent's "data" extra. onActivityCreated runs initData
 * before initViews because initViews reads cat. Ids "-1" and "-2" load ConsultList1Fragment or
 * BorrowList1Fragment; any other id loads one of two product-list fragments, which are handed
 * categoryIds and order and reloaded through updateFragmentData. Two overlays, the category
 * chooser (selector with blurringView) and the drop-down panel (selectorsContainer with
 * blurringView2), are opened and closed by showCategorySelector and showSelectors.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.fragments.BorrowList1Fragment;
import com.tornerio.pelvelix.fragments.CategoryList1Fragment;
import com.tornerio.pelvelix.fragments.CategoryList2Fragment;
import com.tornerio.pelvelix.fragments.ConsultList1Fragment;
import com.tornerio.pelvelix.view.AllCategoryView;
import com.tornerio.pelvelix.view.CategoryNameView;
import com.tornerio.pelvelix.view.CategorySelectorView;
import com.pelvelix.entity.categoryData.CategoryNameList;
import com.pelvelix.entity.firstPage.CategoryList;
import com.pelvelix.result.CategoryIds;
import com.pelvelix.utils.PhoneUtils;
import com.fivehundredpx.android.blur.BlurringView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by the view binder from the layout; the two BlurringView fields may be null when the
     * layout lacks them.
     */
    AllCategoryView allCategoryView;
    ImageView imageView;
    ImageView ivDropdown;
    View selector;

    //模糊界面
    BlurringView blurringView;
    TextView tvCatName;
    BlurringView blurringView2;


    View contentLayout;
    LinearLayout selectorsContainer;

    CategorySelectorView categorySelectorView;

    /**
     * At most one of these four is non-null at a time, because switchFragment nulls the other
     * three before creating the one it shows.
     */
    private CategoryList1Fragment fragment1;
    private CategoryList2Fragment fragment2;
    private ConsultList1Fragment fragment3;
    private BorrowList1Fragment fragment4;


    View titleBar;

    View ll_cigarette_hint;


    /**
     * Category now shown: taken from the intent and replaced when a regular category is picked in
     * allCategoryView, but left as is for ids "-1" and "-2".
     */
    private CategoryList cat;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_category2;
    }

    @Override
    protected int getNoBlurredContentLayoutId() {
        return R.layout.activity_category2_no_blurred;
    }

    @Override
    protected boolean isHasTitleBar() {
        return false;
    }

    @Override
    protected boolean isBlurredViewAnimationEnabled() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters: initData sets cat, which initViews reads.
        initData();//初始化数据
        initViews();//初始化界面

        setUmengName("分类");

    }

    private void initData() {
        // The "data" extra must hold a CategoryList; its id also marks the initially chosen entry
        // in allCategoryView.
        cat = (CategoryList) getIntent().getSerializableExtra("data");
        allCategoryView.setInitId(cat.getCategoryId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK or cancelled result for request 1001 closes this screen with RESULT_OK, passing
        // the result on to whoever opened it; other request codes are ignored.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 1001:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected View getBlurredView() {
        // contentLayout is the view handed back as the one to blur behind the overlays.
        return contentLayout;
    }


    /**
     * categoryResult holds the drop-down's sub-category entries with a "全部" entry (id "-3") first;
     * selectedChildCategory is the entry marked as chosen; categoryIds carries the ids for the
     * list fragments, the top-level one via setCat and the current filter via setC.
     */
    private List<CategoryNameList> categoryResult = new ArrayList<>();
    private CategoryNameList selectedChildCategory;
    private CategoryIds categoryIds = new CategoryIds();

    private void initViews() {
        //单独处理香烟分类
        if (cat.getCategoryName().contains("香烟")) {
            // ll_cigarette_hint is shown only when the category name contains "香烟"; onCloseClick
            // hides it again.
            ll_cigarette_hint.setVisibility(View.VISIBLE);
        } else {
            ll_cigarette_hint.setVisibility(View.GONE);
        }

        ImgLoader.loadResId(CategoryActivity.this, R.drawable.img_nosh, imageView);
        // From KitKat on, the title bar gets a fixed 45dp height pushed down 25dp, and the
        // selector panel a fixed 275dp height pushed down 70dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 45));
            params.setMargins(0, DensityUtil.dip2px(this, 25), 0, 0);
            titleBar.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 275));
            params1.setMargins(0, DensityUtil.dip2px(this, 70), 0, 0);
            selector.setLayoutParams(params1);
        }
        int screenWidth = PhoneUtils.getScreenWidth(this);
        // The banner is full width at a 2:1 ratio, e.g. 1080 * 640 / 1280 = 540 px high on a 1080
        // px screen; multiplying before dividing keeps integer precision. The drop-down blur layer
        // starts 244dp plus the banner height down, so at density 3 its top margin is 732 + 540 =
        // 1272 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth * 640 / 1280);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params1.setMargins(0, DensityUtil.dip2px(this, 244) + screenWidth * 640 / 1280, 0, 0);

        if (cat != null) {
            tvCatName.setText(cat.getCategoryName());
            categoryIds.setCat(cat.getCategoryId());
            imageView.setLayoutParams(params);
            // With no banner URL, the bundled img_nosh loaded above stays in place.
            if (!TextUtils.isEmpty(cat.getBannerUrl())) {
                ImgLoader.load(this, cat.getBannerUrl(), imageView);
            }
        }
        //设置下拉框
        if (blurringView2 != null) {
            blurringView2.setLayoutParams(params1);
            blurringView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectors(false);
                }
            });
        }
        if (blurringView != null) {
            // Tapping the chooser's blur layer closes the category chooser.
            blurringView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCategorySelector(false);
                }
            });
        }

        // Any pick resets the drop-down choice to "全部" ("-3") and closes the chooser. "-1" and
        // "-2" load the consult or borrow list and hide the view-mode switcher without replacing
        // cat; any other id replaces cat, shows the switcher, loads CategoryList2Fragment and asks
        // it to reload.
        allCategoryView.setOnCategoryNameClickListener(new AllCategoryView.OnCategoryNameClickListener() {
            @Override
            public void onClick(CategoryList categoryList) {
                selectedChildCategory = new CategoryNameList();
                selectedChildCategory.setCategoryName("全部");
                selectedChildCategory.setCategoryId("-3");
                showCategorySelector(false);
                MobclickAgent.onEventValue(CategoryActivity.this, "Choice", new HashMap<String, String>(), 0);
                if ("-1".equals(categoryList.getCategoryId())) {
                    switchFragment(3);
                    categorySelectorView.showSwitcher(false);
                    categorySelectorView.setCategoryText("全部");
                    tvCatName.setText(categoryList.getCategoryName());
                    categoryIds.setC(categoryList.getCategoryId());
                    if (!TextUtils.isEmpty(categoryList.getBannerUrl())) {
                        ImgLoader.load(CategoryActivity.this, categoryList.getBannerUrl(), imageView);
                    }
                } else if ("-2".equals(categoryList.getCategoryId())) {
                    switchFragment(4);
                    categorySelectorView.showSwitcher(false);
                    categorySelectorView.setCategoryText("全部");
                    tvCatName.setText(categoryList.getCategoryName());
                    categoryIds.setC(categoryList.getCategoryId());
                    if (!TextUtils.isEmpty(categoryList.getBannerUrl())) {
                        ImgLoader.load(CategoryActivity.this, categoryList.getBannerUrl(), imageView);
                    }
                } else {
                    switchFragment(2);
                    cat = categoryList;
                    categorySelectorView.showSwitcher(true);
                    categorySelectorView.setCategoryText("全部");
                    tvCatName.setText(categoryList.getCategoryName());
                    categoryIds.setC(categoryList.getCategoryId());
                    if (!TextUtils.isEmpty(categoryList.getBannerUrl())) {
                        ImgLoader.load(CategoryActivity.this, cat.getBannerUrl(), imageView);
                    }
                    updateFragmentData();
                }

            }
        });

        if (cat != null) {//初始化Fragment
            // Maps the start id to a case: "-1" gives 0 (consult list), "-2" gives 1 (borrow
            // list), and any other id keeps -1 and falls to the default, CategoryList2Fragment.
            int selectIndex = -1;
            switch (cat.getCategoryId()) {
                case "-1":
                    selectIndex = 0;
                    break;
                case "-2":
                    selectIndex = 1;
                    break;
            }
            switch (selectIndex) {
                case 0:
                    categorySelectorView.showSwitcher(false);
                    switchFragment(3);
                    break;
                case 1:
                    categorySelectorView.showSwitcher(false);
                    switchFragment(4);
                    break;
                default:
                    categorySelectorView.showSwitcher(true);
                    switchFragment(2);
                    break;
            }
        }

        // A click on the container itself closes the drop-down.
        selectorsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectors(false);
            }
        });
        categorySelectorView.setOnOperationSelectedListener(new CategorySelectorView.onOperationSelectedListener() {
            @Override
            public void onOperation(int operation, boolean selected) {
                // The first switch opens or closes the overlay; operation 4 instead switches view
                // mode and returns, skipping the second switch that fills the panel. For 1 to 3
                // the panel is refilled even when selected is false, though it stays hidden then.
                switch (operation) {
                    case 1:
                    case 2:
                    case 3:    //显示遮罩，弹出下拉框
                        if (selected) {
                            showSelectors(true);
                        } else {
                            showSelectors(false);
                        }
                        break;
                    case 4:    //点击了切换视图，切换视图
                        MobclickAgent.onEventValue(CategoryActivity.this, "change", new HashMap<String, String>(), 0);
                        showSelectors(false);
                        switchViewMode(selected);
                        return;
                    default:
                        break;
                }
                switch (operation) {
                    case 1:
                        // Entries come from fragment1 if present, else fragment2; a null or empty
                        // list keeps the previous categoryResult. With neither (consult or borrow
                        // list showing), the list is reset to just "全部".
                        if (fragment1 != null) {
                            List<CategoryNameList> categoryNameList = fragment1.getCategoryNameList();
                            if (categoryNameList != null && categoryNameList.size() != 0) {
                                categoryResult.clear();
                                categoryResult.addAll(categoryNameList);
                            }
                        } else if (fragment2 != null) {
                            List<CategoryNameList> categoryNameList = fragment2.getCategoryNameList();
                            if (categoryNameList != null && categoryNameList.size() != 0) {
                                categoryResult.clear();
                                categoryResult.addAll(categoryNameList);
                            }
                        } else {
                            categoryResult.clear();
                            CategoryNameList child = new CategoryNameList();//添加全部
                            child.setCategoryName("全部");
                            child.setCategoryId("-3");
                            categoryResult.add(0, child);
                        }
                        if (categoryResult != null) {
                            // Prepends "全部" unless it is already first, so reopening does not
                            // stack copies: [A, B] becomes [全部, A, B], while [全部, A] stays as is.
                            if (categoryResult.size() > 0 && !"全部".equals(categoryResult.get(0).getCategoryName())) {
                                CategoryNameList child3 = new CategoryNameList();
                                child3.setCategoryName("全部");
                                child3.setCategoryId("-3");
                                categoryResult.add(0, child3);
                            }
                            final CategoryNameView categoryNameView = new CategoryNameView(CategoryActivity.this, categoryResult);
                            categoryNameView.setSelectedCategory(selectedChildCategory);
                            categoryNameView.setOnNameClickListener(new CategoryNameView.OnNameClickListener() {
                                @Override
                                public void onClick(CategoryNameList child) {
                                    selectedChildCategory = child;
                                    // "-3" filters back to cat's own id; any other entry filters
                                    // by its own id. Both close the panel, show the chosen name on
                                    // the selector bar and reload the list.
                                    if ("-3".equals(child.getCategoryId())) {
                                        categoryIds.setC(cat.getCategoryId());
                                        updateFragmentData();
                                        showSelectors(false);
                                        categorySelectorView.setCategoryText(child.getCategoryName());
                                    } else {
                                        showSelectors(false);
                                        categorySelectorView.setCategoryText(child.getCategoryName());
                                        categoryIds.setC(child.getCategoryId());
                                        updateFragmentData();
                                    }
                                }
                            });
                            // The panel holds one child at a time, so it is emptied before the new
                            // view is added.
                            selectorsContainer.removeAllViews();
                            selectorsContainer.addView(categoryNameView);
                        }
                        break;
                    case 2:
                        selectorsContainer.removeAllViews();
                        // The sort RadioGroup is inflated once and reused, so the checked button
                        // persists between openings; removeAllViews above detaches it before it is
                        // added again.
                        if (radioGroup == null) {
                            radioGroup = (RadioGroup) LayoutInflater.from(CategoryActivity.this).inflate(R.layout.item_category_sort_textview, null);
                            radioGroup.setOnCheckedChangeListener(CategoryActivity.this);
                        }
                        selectorsContainer.addView(radioGroup);
                        break;
                    case 3:
                        selectorsContainer.removeAllViews();
                        // Case 3 shows a single "全部" label with no choices.
                        TextView textView = (TextView) LayoutInflater.from(CategoryActivity.this).inflate(R.layout.item_textview_sort_way, null);
                        textView.setText("全部");
                        selectorsContainer.addView(textView);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    void onImageClick() {
        // Tapping the banner closes both overlays.
        showSelectors(false);
        showCategorySelector(false);
    }

    void onCloseClick() {
        ll_cigarette_hint.setVisibility(View.GONE);
    }


    /**
     * Sort code passed to the product-list fragments: 1, 3 or 4 as set in onCheckedChanged,
     * starting at 1.
     */
    private int order = 1;

    /**
     * Only the product-list fragments take an order and reload; with the consult or borrow list
     * showing, nothing happens.
     */
    private void updateFragmentData() {
        if (fragment1 != null) {
            fragment1.setOrder(order);
            fragment1.updateData();
        } else if (fragment2 != null) {
            fragment2.setOrder(order);
            fragment2.updateData();
        }
    }

    /**
     * true loads CategoryList1Fragment, false CategoryList2Fragment; switchFragment hands the new
     * one the current categoryIds and order.
     */
    private void switchViewMode(boolean isSingleColumn) {
        if (isSingleColumn) {
            switchFragment(1);
        } else {
            switchFragment(2);
        }
    }

    private void showSelectors(boolean isShow) {
        // Opening passes blurringView2 to setmBlurringView before showing the blur, then fades the
        // blur layer and panel in from alpha 0 to 1; closing also resets the selector bar through
        // resetView.
        if (isShow) {
            AnimationSet anim = getAlphaAnimation(0, 1);
            selectorsContainer.setVisibility(View.VISIBLE);
            setmBlurringView(blurringView2);
            showBlurringView(true);
            blurringView2.startAnimation(anim);
            selectorsContainer.startAnimation(anim);
        } else {
            categorySelectorView.resetView();
            showBlurringView(false);
            selectorsContainer.setVisibility(View.GONE);
        }
    }

    private void showCategorySelector(boolean isShow) {
        // Same fade-in as the drop-down but with blurringView and selector; ivDropdown swaps
        // between the selected and unselected check-box icons to mirror the open state.
        if (isShow) {
            AnimationSet anim = getAlphaAnimation(0, 1);
            setmBlurringView(blurringView);
            showBlurringView(true);
            selector.setVisibility(View.VISIBLE);
            ivDropdown.setImageResource(R.drawable.icon_check_box_selected);
            blurringView.startAnimation(anim);
            selector.startAnimation(anim);
        } else {
            showBlurringView(false);
            selector.setVisibility(View.GONE);
            ivDropdown.setImageResource(R.drawable.icon_check_box);
        }
    }

    void onCategoryClick() {
        // Closes the drop-down, then toggles the chooser: opens it when it is GONE and closes it
        // otherwise.
        showSelectors(false);
        showCategorySelector(selector.getVisibility() == View.GONE);
    }

    //条转到搜索界面
    public void onViewClicked() {
        startActivity(new Intent(CategoryActivity.this, SearchActivity.class));
    }

    private void switchFragment(int fragmentId) {
        // Each case nulls the other three fields and replaces whatever is in fl_content; only
        // cases 1 and 2 receive categoryIds and order, and any other id does nothing.
        switch (fragmentId) {
            case 1:
                fragment4 = null;
                fragment2 = null;
                fragment3 = null;
                fragment1 = new CategoryList1Fragment();
                fragment1.setCategoryIds(categoryIds);
                fragment1.setOrder(order);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, fragment1)
                        .commit();
                break;
            case 2:
                fragment4 = null;
                fragment1 = null;
                fragment3 = null;
                fragment2 = new CategoryList2Fragment();
                fragment2.setCategoryIds(categoryIds);
                fragment2.setOrder(order);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, fragment2)
                        .commit();
                break;
            case 3:
                fragment1 = null;
                fragment2 = null;
                fragment4 = null;
                fragment3 = new ConsultList1Fragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, fragment3)
                        .commit();
                break;
            case 4:
                fragment1 = null;
                fragment2 = null;
                fragment3 = null;
                fragment4 = new BorrowList1Fragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, fragment4)
                        .commit();
                break;
        }
    }


    /**
     * Created on the first opening of the sort panel and kept afterwards.
     */
    private RadioGroup radioGroup;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showSelectors(false);
        switch (checkedId) {
            case R.id.rb_smart_sort:
                order = 1;
                break;
            case R.id.rb_price_sort:
                order = 3;
                break;
            case R.id.rb_sale_count_sort:
                order = 4;
                break;
        }
        RadioButton button = (RadioButton) group.findViewById(checkedId);
        categorySelectorView.setSortTypeText(button.getText().toString());
        updateFragmentData();
    }

}
