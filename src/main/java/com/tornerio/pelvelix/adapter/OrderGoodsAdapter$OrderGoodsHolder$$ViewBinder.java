/*
 * Attaches Butter Knife bindings to an OrderGoodsAdapter.OrderGoodsHolder. bind looks up six views
 * by ID under the source and stores each one, cast to its field's type, in the matching holder
 * field. unbind clears the same six fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderGoodsAdapter$OrderGoodsHolder$$ViewBinder<T extends OrderGoodsAdapter.OrderGoodsHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an ID is missing from the inflated layout, and the quoted string
   * names the field in that error. castView fails the same way when the view found has a different
   * type from the field, such as a non-PriceView under pv_price.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_order_goods, "field 'mIvOrderGoods'");
    target.mIvOrderGoods = finder.castView(view, R.id.iv_order_goods, "field 'mIvOrderGoods'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_order_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_order_goods_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.pv_price, "field 'mPvPrice'");
    target.mPvPrice = finder.castView(view, R.id.pv_price, "field 'mPvPrice'");
    view = finder.findRequiredView(source, R.id.tv_no_sale, "field 'mTvNoSale'");
    target.mTvNoSale = finder.castView(view, R.id.tv_no_sale, "field 'mTvNoSale'");
    view = finder.findRequiredView(source, R.id.ll_no_sale, "field 'mLLNoSale'");
    target.mLLNoSale = finder.castView(view, R.id.ll_no_sale, "field 'mLLNoSale'");
  }

  /**
   * Nulls exactly the fields that bind set, so the holder stops referencing its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvOrderGoods = null;
    target.mTvCount = null;
    target.mTvName = null;
    target.mPvPrice = null;
    target.mTvNoSale = null;
    target.mLLNoSale = null;
  }
}
