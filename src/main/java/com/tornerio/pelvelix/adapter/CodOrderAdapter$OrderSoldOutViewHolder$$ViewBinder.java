/*
 * Attaches the five widget fields of a CodOrderAdapter.OrderSoldOutViewHolder to views in the
 * unavailable-item row, and detaches them again. It has no price view because unavailable rows
 * show no price. bind fails through the finder if the inflated layout lacks any of these ids.
 * unbind clears the same fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class CodOrderAdapter$OrderSoldOutViewHolder$$ViewBinder<T extends CodOrderAdapter.OrderSoldOutViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires the view to exist, then castView converts it to the field's type, such as
   * ImageView or TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
  }

  /**
   * Clears every field set in bind so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.ivOrderGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvSpec = null;
    target.tvFlavor = null;
  }
}
