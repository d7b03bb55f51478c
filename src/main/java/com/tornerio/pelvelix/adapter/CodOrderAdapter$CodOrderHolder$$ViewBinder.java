/*
 * Attaches the six widget fields of a CodOrderAdapter.CodOrderHolder to views in its row, and
 * detaches them again. bind looks up each id in the source view, has the finder throw when the
 * view is missing, and casts it to the field's declared type. unbind nulls the same six fields.
 * CodOrderHolder's constructor reaches this class through ButterKnife.bind. Every layout the
 * adapter inflates for that holder must therefore contain all six ids.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

public class CodOrderAdapter$CodOrderHolder$$ViewBinder<T extends CodOrderAdapter.CodOrderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name goes into the finder's error message when a view is absent or cannot be
   * cast.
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
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  /**
   * Nulls exactly the fields bind set, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivOrderGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvSpec = null;
    target.tvFlavor = null;
    target.tvPrice = null;
  }
}
