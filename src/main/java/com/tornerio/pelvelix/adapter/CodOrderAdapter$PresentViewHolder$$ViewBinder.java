/*
 * Attaches the six widget fields of a CodOrderAdapter.PresentViewHolder to views in the present
 * row, and detaches them again. bind looks up each required id in the source and casts it to the
 * field's type. The divider is the exception: it is kept as a plain View. unbind nulls all six.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

public class CodOrderAdapter$PresentViewHolder$$ViewBinder<T extends CodOrderAdapter.PresentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the finder throw, and the quoted field name goes into that error.
    view = finder.findRequiredView(source, R.id.iv_order_goods, "field 'ivOrderGoods'");
    target.ivOrderGoods = finder.castView(view, R.id.iv_order_goods, "field 'ivOrderGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // line1 is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.view_line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tv_activity_flag, "field 'tvActivityFlag'");
    target.tvActivityFlag = finder.castView(view, R.id.tv_activity_flag, "field 'tvActivityFlag'");
  }

  /**
   * Nulls every field bind assigned, including the divider and the activity flag.
   */
  @Override public void unbind(T target) {
    target.ivOrderGoods = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.line1 = null;
    target.tvActivityFlag = null;
  }
}
