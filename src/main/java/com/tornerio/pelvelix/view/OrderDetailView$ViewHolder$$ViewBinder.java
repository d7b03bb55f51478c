/*
 * Fills one goods row's holder fields from that row's inflated view, and clears them again on
 * unbind. The ViewHolder constructor calls ButterKnife.bind(this, view), so source here is the row
 * view, not the whole OrderDetailView. Any of the six ids missing from the row layout makes
 * findRequiredView throw.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderDetailView$ViewHolder$$ViewBinder<T extends com.tornerio.pelvelix.view.OrderDetailView.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * tvPrice is typed PriceView in the holder, so castView has to return that type for the row's
     * price id.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.iv_order_goods, "field 'ivOrderGoods'");
      target.ivOrderGoods = finder.castView(view, R.id.iv_order_goods, "field 'ivOrderGoods'"); 
      view = (View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
      target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'"); 
      view = (View) finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
      target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'"); 
      view = (View) finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
      target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'"); 
      view = (View) finder.findRequiredView(source, R.id.tv_flavor, "field 'tvFlavor'");
      target.tvFlavor = finder.castView(view, R.id.tv_flavor, "field 'tvFlavor'"); 
      view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
      target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'"); 
    }

    /**
     * Nulls the same six fields that bind set, leaving the holder without view references.
     */
    @Override
    public void unbind(T target) {
      target.ivOrderGoods = null;
      target.tvGoodsName = null;
      target.tvGoodsNum = null;
      target.tvSpec = null;
      target.tvFlavor = null;
      target.tvPrice = null;
    }
}
