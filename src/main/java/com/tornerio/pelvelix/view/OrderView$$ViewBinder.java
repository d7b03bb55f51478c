/*
 * Binds each widget field of an OrderView to the view with the matching id in source, casting it
 * to the field's type. It also routes clicks on the red-bag row to the view's onViewClicked
 * through a debouncing listener, and unbind nulls the same eleven fields. bind has to run before
 * any OrderView code reads these fields, and after unbind they are null again.
 */
package com.tornerio.pelvelix.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderView$$ViewBinder<T extends OrderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the quoted
        // text names the field in that failure, so a renamed layout id shows up here at bind time.
        view = (View) finder.findRequiredView(source, R.id.rcy_order, "field 'rcyOrder'");
        target.rcyOrder = (RecyclerView) finder.castView(view, R.id.rcy_order, "field 'rcyOrder'");
        view = (View) finder.findRequiredView(source, R.id.ll_discount_view, "field 'llDiscountView'");
        target.llDiscountView = (LinearLayout) finder.castView(view, R.id.ll_discount_view, "field 'llDiscountView'");
        view = (View) finder.findRequiredView(source, R.id.pv_red_bag_price, "field 'pvRedBagPrice'");
        target.pvRedBagPrice = (PriceView) finder.castView(view, R.id.pv_red_bag_price, "field 'pvRedBagPrice'");
        view = (View) finder.findRequiredView(source, R.id.pv_total_price, "field 'pvTotalPrice'");
        target.pvTotalPrice = (PriceView) finder.castView(view, R.id.pv_total_price, "field 'pvTotalPrice'");
        view = (View) finder.findRequiredView(source, R.id.pv_sale_price, "field 'pvSalePrice'");
        target.pvSalePrice = (PriceView) finder.castView(view, R.id.pv_sale_price, "field 'pvSalePrice'");
        view = (View) finder.findRequiredView(source, R.id.pv_actual_price, "field 'pvActualPrice'");
        target.pvActualPrice = (PriceView) finder.castView(view, R.id.pv_actual_price, "field 'pvActualPrice'");
        view = (View) finder.findRequiredView(source, R.id.view_line, "field 'line'");
        // line and line1 are declared as plain View, so the found view is assigned directly
        // without castView.
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.view_line1, "field 'line1'");
        target.line1 = view;
        view = (View) finder.findRequiredView(source, R.id.ev_view, "field 'expandableView'");
        target.expandableView = (ExpandableView) finder.castView(view, R.id.ev_view, "field 'expandableView'");
        view = (View) finder.findRequiredView(source, R.id.tv_special, "field 'tvSpecial'");
        target.tvSpecial = (TextView) finder.castView(view, R.id.tv_special, "field 'tvSpecial'");
        // The description mentions both the field and the method because this one lookup serves
        // both the rlRedBag assignment and the click listener below.
        view = (View) finder.findRequiredView(source, R.id.rl_red_bag, "field 'rlRedBag' and method 'onViewClicked'");
        target.rlRedBag = (RelativeLayout) finder.castView(view, R.id.rl_red_bag, "field 'rlRedBag'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on the red-bag
        // row starts the red-bag screen once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared here; the click listener set in bind stays attached to
        // the red-bag view.
        target.rcyOrder = null;
        target.llDiscountView = null;
        target.pvRedBagPrice = null;
        target.pvTotalPrice = null;
        target.pvSalePrice = null;
        target.pvActualPrice = null;
        target.line = null;
        target.line1 = null;
        target.expandableView = null;
        target.tvSpecial = null;
        target.rlRedBag = null;
    }
}
