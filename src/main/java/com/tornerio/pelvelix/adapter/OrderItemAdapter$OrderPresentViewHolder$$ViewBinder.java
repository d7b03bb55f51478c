/*
 * Fills the seven view fields of an OrderPresentViewHolder from the item_order_present row and
 * clears them in unbind. Each id is looked up as a required view and cast to the holder's field
 * type.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderItemAdapter$OrderPresentViewHolder$$ViewBinder<T extends OrderItemAdapter.OrderPresentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_order_goods, "field 'ivOrderGoods'");
    target.ivOrderGoods = finder.castView(view, R.id.iv_order_goods, "field 'ivOrderGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.view_line1, "field 'line1'");
    // line1 and line2 are plain View fields, so no cast is needed; the adapter switches their
    // visibility by the row's place in the present list.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.tv_activity_flag, "field 'tvActivityFlag'");
    // Label whose text the adapter sets from the cached activity type.
    target.tvActivityFlag = finder.castView(view, R.id.tv_activity_flag, "field 'tvActivityFlag'");
  }

  @Override public void unbind(T target) {
    target.ivOrderGoods = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.line1 = null;
    target.line2 = null;
    target.tvActivityFlag = null;
  }
}
