/*
 * Binds the views of OnSaleActivity's layout to its fields and wires two click handlers, following
 * ButterKnife's view-binder pattern. bind() looks up each view by resource id in the given source,
 * casts it to the field's type and stores it on the target. It then attaches debounced listeners
 * that call the activity's onChoosePresentClick() and toShoppingCart(). unbind() nulls the same
 * fields so the activity no longer holds the views, and bind must run before the activity touches
 * any of these fields.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

/**
 * The generic bound lets the binder assign the package-private fields and call the package-private
 * click methods of OnSaleActivity or any subclass of it.
 */
public class OnSaleActivity$$ViewBinder<T extends OnSaleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_on_sale_bg, "field 'imageView'"), R.id.iv_on_sale_bg, "field 'imageView'");
        target.headerView = (View) finder.findRequiredView(source, R.id.rl_header_container, "field 'headerView'");
        target.statusBarView = (View) finder.findRequiredView(source, R.id.view_status_bar_22, "field 'statusBarView'");
        target.displayTextView = finder.castView((View) finder.findRequiredView(source, R.id.display_text_view, "field 'displayTextView'"), R.id.display_text_view, "field 'displayTextView'");
        target.priceView = finder.castView((View) finder.findRequiredView(source, R.id.pcv_total, "field 'priceView'"), R.id.pcv_total, "field 'priceView'");
        // One lookup serves both the field and its click handler, which is why the description
        // names both of them.
        View view = (View) finder.findRequiredView(source, R.id.tv_choose_present, "field 'tvChoosePresent' and method 'onChoosePresentClick'");
        target.tvChoosePresent = finder.castView(view, R.id.tv_choose_present, "field 'tvChoosePresent'");
        // The debouncing listener collapses a burst of quick repeated taps, so one burst does not
        // call onChoosePresentClick() several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChoosePresentClick();
            }
        });
        target.orderLayout = (View) finder.findRequiredView(source, R.id.ll_order_layout, "field 'orderLayout'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_22, "field 'tvTitle'"), R.id.tv_title_22, "field 'tvTitle'");
        target.pullToRefreshRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rcy_category, "field 'pullToRefreshRecyclerView'"), R.id.rcy_category, "field 'pullToRefreshRecyclerView'");
        target.rbRule1 = finder.castView((View) finder.findRequiredView(source, R.id.rb_rule1, "field 'rbRule1'"), R.id.rb_rule1, "field 'rbRule1'");
        target.rbRule2 = finder.castView((View) finder.findRequiredView(source, R.id.rb_rule2, "field 'rbRule2'"), R.id.rb_rule2, "field 'rbRule2'");
        target.rbRule3 = finder.castView((View) finder.findRequiredView(source, R.id.rb_rule3, "field 'rbRule3'"), R.id.rb_rule3, "field 'rbRule3'");
        target.rbRule4 = finder.castView((View) finder.findRequiredView(source, R.id.rb_rule4, "field 'rbRule4'"), R.id.rb_rule4, "field 'rbRule4'");
        target.rbRule5 = finder.castView((View) finder.findRequiredView(source, R.id.rb_rule5, "field 'rbRule5'"), R.id.rb_rule5, "field 'rbRule5'");
        target.rgRules = finder.castView((View) finder.findRequiredView(source, R.id.rg_rules, "field 'rgRules'"), R.id.rg_rules, "field 'rgRules'");
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        ((View) finder.findRequiredView(source, R.id.btn_to_order, "method 'toShoppingCart'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toShoppingCart();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.headerView = null;
        target.statusBarView = null;
        target.displayTextView = null;
        target.priceView = null;
        target.tvChoosePresent = null;
        target.orderLayout = null;
        target.tvTitle = null;
        target.pullToRefreshRecyclerView = null;
        target.rbRule1 = null;
        target.rbRule2 = null;
        target.rbRule3 = null;
        target.rbRule4 = null;
        target.rbRule5 = null;
        target.rgRules = null;
        target.scrollView = null;
        target.viewLine = null;
    }
}
