/*
 * Binds the views of a SpecialOrderView from its inflated layout. bind looks up each view id on
 * the source, casts it to the type of the matching target field and stores it. unbind sets the
 * same twelve fields back to null. The red bag row is the only view that also gets a click
 * listener, which forwards to the target's onViewClicked. bind must run after the layout has been
 * inflated, because every lookup is a required one.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SpecialOrderView$$ViewBinder<T extends SpecialOrderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string passed with each lookup names the field, so a missing id or a
        // wrong view type is reported against that field.
        target.rcyOrderCod = finder.castView((View) finder.findRequiredView(source, R.id.rcy_order_cod, "field 'rcyOrderCod'"), R.id.rcy_order_cod, "field 'rcyOrderCod'");
        target.rcyOrderPayOnline = finder.castView((View) finder.findRequiredView(source, R.id.rcy_order_pay_online, "field 'rcyOrderPayOnline'"), R.id.rcy_order_pay_online, "field 'rcyOrderPayOnline'");
        target.llDiscountView = finder.castView((View) finder.findRequiredView(source, R.id.ll_discount_view, "field 'llDiscountView'"), R.id.ll_discount_view, "field 'llDiscountView'");
        target.pvRedBagPrice = finder.castView((View) finder.findRequiredView(source, R.id.pv_red_bag_price, "field 'pvRedBagPrice'"), R.id.pv_red_bag_price, "field 'pvRedBagPrice'");
        // The same view is used twice, once cast into rlRedBag and once to attach the listener, so
        // it is looked up only once into a local.
        View view = (View) finder.findRequiredView(source, R.id.rl_red_bag, "field 'rlRedBag' and method 'onViewClicked'");
        target.rlRedBag = finder.castView(view, R.id.rl_red_bag, "field 'rlRedBag'");
        // DebouncingOnClickListener drops repeated clicks that arrive too close together, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.pv_total_price, "field 'pvTotalPrice'"), R.id.pv_total_price, "field 'pvTotalPrice'");
        target.pvSalePrice = finder.castView((View) finder.findRequiredView(source, R.id.pv_sale_price, "field 'pvSalePrice'"), R.id.pv_sale_price, "field 'pvSalePrice'");
        target.pvActualPrice = finder.castView((View) finder.findRequiredView(source, R.id.pv_actual_price, "field 'pvActualPrice'"), R.id.pv_actual_price, "field 'pvActualPrice'");
        target.expandableView1 = finder.castView((View) finder.findRequiredView(source, R.id.ev_view1, "field 'expandableView1'"), R.id.ev_view1, "field 'expandableView1'");
        target.expandableView2 = finder.castView((View) finder.findRequiredView(source, R.id.ev_view2, "field 'expandableView2'"), R.id.ev_view2, "field 'expandableView2'");
        // line is a plain View field, so it is stored without the cast step the other fields use.
        target.line = (View) finder.findRequiredView(source, R.id.line1, "field 'line'");
        target.tvSpecial = finder.castView((View) finder.findRequiredView(source, R.id.tv_special, "field 'tvSpecial'"), R.id.tv_special, "field 'tvSpecial'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the target drop its view references; the target must not touch
        // them again until it is bound anew.
        target.rcyOrderCod = null;
        target.rcyOrderPayOnline = null;
        target.llDiscountView = null;
        target.pvRedBagPrice = null;
        target.rlRedBag = null;
        target.pvTotalPrice = null;
        target.pvSalePrice = null;
        target.pvActualPrice = null;
        target.expandableView1 = null;
        target.expandableView2 = null;
        target.line = null;
        target.tvSpecial = null;
    }
}
