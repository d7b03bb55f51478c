/*
 * Fills the six view fields of an OrderItemHolder from a row view and clears them again. bind
 * looks up each id under source with findRequiredView, which fails with the quoted field
 * description if the id is absent. It then casts the view to the field's declared type. unbind
 * nulls every field, so the holder no longer references the views.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderItemAdapter$OrderItemHolder$$ViewBinder<T extends OrderItemAdapter.OrderItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_order_goods, "field 'ivOrderGoods'");
    target.ivOrderGoods = finder.castView(view, R.id.iv_order_goods, "field 'ivOrderGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
    view = finder.findRequiredView(source, R.id.tv_flavor, "field 'tvFlavor'");
    target.tvFlavor = finder.castView(view, R.id.tv_flavor, "field 'tvFlavor'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    // tvPrice is cast to PriceView, so the row's tv_price view must be of that type.
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.ivOrderGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvSpec = null;
    target.tvFlavor = null;
    target.tvPrice = null;
  }
}
