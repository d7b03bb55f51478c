/*
 * Wires a CategoryActivity's views and click handlers from its layout. bind looks up each view by
 * resource id, casts it to the field's type and stores it, and attaches debounced click listeners
 * that call the activity's handler methods. The two blurring views are looked up as optional, so a
 * layout without them leaves those fields null, while every other lookup is required. unbind
 * clears the stored fields afterwards so the activity stops holding the views.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.AllCategoryView;
import com.tornerio.pelvelix.view.CategorySelectorView;
import com.fivehundredpx.android.blur.BlurringView;

/**
 * The type parameter lets one binder serve CategoryActivity and its subclasses, since every field
 * and handler is reached through T.
 */
public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One view variable is reused for every lookup; the text passed to each find call names
        // the field or method and appears in the error raised when a required view is missing.
        View view;
        view = finder.findRequiredView(source, R.id.all_category_view, "field 'allCategoryView'");
        target.allCategoryView = finder.castView(view, R.id.all_category_view, "field 'allCategoryView'");
        // iv_category_img fills imageView and also gets a click listener, so one lookup serves
        // both.
        view = finder.findRequiredView(source, R.id.iv_category_img, "field 'imageView' and method 'onImageClick'");
        target.imageView = finder.castView(view, R.id.iv_category_img, "field 'imageView'");
        // The debouncing listener ignores clicks that follow another in quick succession, so a
        // rapid double tap calls onImageClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_list, "field 'ivDropdown'");
        target.ivDropdown = finder.castView(view, R.id.iv_list, "field 'ivDropdown'");
        // selector, contentLayout, titleBar and ll_cigarette_hint are plain View fields, so these
        // lookups skip castView.
        view = finder.findRequiredView(source, R.id.scrollView_category_selector, "field 'selector'");
        target.selector = view;
        // Optional lookup: yields null when the layout has no blurring_view1, and the cast leaves
        // the field null, which is why the activity null-checks blurringView before using it.
        view = finder.findOptionalView(source, R.id.blurring_view1, null);
        target.blurringView = finder.castView(view, R.id.blurring_view1, "field 'blurringView'");
        view = finder.findRequiredView(source, R.id.tv_category_name_header, "field 'tvCatName'");
        target.tvCatName = finder.castView(view, R.id.tv_category_name_header, "field 'tvCatName'");
        view = finder.findOptionalView(source, R.id.blurring_view2, null);
        target.blurringView2 = finder.castView(view, R.id.blurring_view2, "field 'blurringView2'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'contentLayout'");
        target.contentLayout = view;
        view = finder.findRequiredView(source, R.id.ll_selectors, "field 'selectorsContainer'");
        target.selectorsContainer = finder.castView(view, R.id.ll_selectors, "field 'selectorsContainer'");
        view = finder.findRequiredView(source, R.id.csv_category_selector_view, "field 'categorySelectorView'");
        target.categorySelectorView = finder.castView(view, R.id.csv_category_selector_view, "field 'categorySelectorView'");
        view = finder.findRequiredView(source, R.id.rl_title_bar_container, "field 'titleBar'");
        target.titleBar = view;
        view = finder.findRequiredView(source, R.id.ll_cigarette_hint, "field 'll_cigarette_hint'");
        target.ll_cigarette_hint = view;
        // These last three views are needed only for their clicks, so no field holds them and
        // unbind does not touch them.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_category, "method 'onCategoryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategoryClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields assigned in bind are cleared; the click listeners stay on the views.
        target.allCategoryView = null;
        target.imageView = null;
        target.ivDropdown = null;
        target.selector = null;
        target.blurringView = null;
        target.tvCatName = null;
        target.blurringView2 = null;
        target.contentLayout = null;
        target.selectorsContainer = null;
        target.categorySelectorView = null;
        target.titleBar = null;
        target.ll_cigarette_hint = null;
    }

}
