/*
 * Looks up each child view an OrderDetailView needs by resource id and stores it in the view's
 * matching package-visible field, then clears those fields again on unbind. bind has to run after
 * the layout is inflated into the source, because findRequiredView throws instead of returning
 * null when an id is absent; the quoted field name is used in that error message. unbind nulls the
 * same ten fields, so the target stops holding the views.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderDetailView$$ViewBinder<T extends com.tornerio.pelvelix.view.OrderDetailView> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup and cast pair runs in declaration order, so the first id missing from the layout
     * stops binding and leaves the later fields unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.rcy_order, "field 'rcyOrder'");
      target.rcyOrder = finder.castView(view, R.id.rcy_order, "field 'rcyOrder'"); 
      // viewLine is declared as a plain View, so the found view is assigned directly without
      // castView.
      view = (View) finder.findRequiredView(source, R.id.view_line_1, "field 'viewLine'");
      target.viewLine = view;
      view = (View) finder.findRequiredView(source, R.id.ll_discount_view, "field 'llDiscountView'");
      target.llDiscountView = finder.castView(view, R.id.ll_discount_view, "field 'llDiscountView'"); 
      view = (View) finder.findRequiredView(source, R.id.pv_red_bag_price, "field 'pvRedBagPrice'");
      target.pvRedBagPrice = finder.castView(view, R.id.pv_red_bag_price, "field 'pvRedBagPrice'"); 
      view = (View) finder.findRequiredView(source, R.id.rl_red_bag, "field 'rlRedBag'");
      target.rlRedBag = finder.castView(view, R.id.rl_red_bag, "field 'rlRedBag'"); 
      view = (View) finder.findRequiredView(source, R.id.pv_total_price, "field 'pvTotalPrice'");
      target.pvTotalPrice = finder.castView(view, R.id.pv_total_price, "field 'pvTotalPrice'"); 
      view = (View) finder.findRequiredView(source, R.id.pv_sale_price, "field 'pvSalePrice'");
      target.pvSalePrice = finder.castView(view, R.id.pv_sale_price, "field 'pvSalePrice'"); 
      view = (View) finder.findRequiredView(source, R.id.pv_actual_price, "field 'pvActualPrice'");
      target.pvActualPrice = finder.castView(view, R.id.pv_actual_price, "field 'pvActualPrice'"); 
      view = (View) finder.findRequiredView(source, R.id.expandable_view, "field 'expandableView'");
      target.expandableView = finder.castView(view, R.id.expandable_view, "field 'expandableView'"); 
      view = (View) finder.findRequiredView(source, R.id.tv_actual_msg, "field 'mTvActualMsg'");
      target.mTvActualMsg = finder.castView(view, R.id.tv_actual_msg, "field 'mTvActualMsg'"); 
    }

    /**
     * Clears exactly the fields that bind filled in, leaving nothing else on the target.
     */
    @Override
    public void unbind(T target) {
      target.rcyOrder = null;
      target.viewLine = null;
      target.llDiscountView = null;
      target.pvRedBagPrice = null;
      target.rlRedBag = null;
      target.pvTotalPrice = null;
      target.pvSalePrice = null;
      target.pvActualPrice = null;
      target.expandableView = null;
      target.mTvActualMsg = null;
    }
}
