/*
 * Binds the six views of an order goods row to OrderGoodsView fields by id. Each lookup fails if
 * its id is absent, and each view is cast to its field's type. unbind clears all six fields.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderGoodsView$$ViewBinder<T extends OrderGoodsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found view to the field's declared type, so a layout view of another
    // type fails at bind time with this description.
    target.mIvOrderGoods = finder.castView((View) finder.findRequiredView(source, R.id.iv_order_goods, "field 'mIvOrderGoods'"), R.id.iv_order_goods, "field 'mIvOrderGoods'");
    target.mTvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_count, "field 'mTvCount'"), R.id.tv_order_count, "field 'mTvCount'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'mTvName'"), R.id.tv_order_goods_name, "field 'mTvName'");
    target.mPvPrice = finder.castView((View) finder.findRequiredView(source, R.id.pv_price, "field 'mPvPrice'"), R.id.pv_price, "field 'mPvPrice'");
    target.mTvNoSale = finder.castView((View) finder.findRequiredView(source, R.id.tv_no_sale, "field 'mTvNoSale'"), R.id.tv_no_sale, "field 'mTvNoSale'");
    // The no-sale container and its label are bound separately because init sets the visibility of
    // each.
    target.mLLNoSale = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_sale, "field 'mLLNoSale'"), R.id.ll_no_sale, "field 'mLLNoSale'");
  }

  @Override
  public void unbind(T target) {
    target.mIvOrderGoods = null;
    target.mTvCount = null;
    target.mTvName = null;
    target.mPvPrice = null;
    target.mTvNoSale = null;
    target.mLLNoSale = null;
  }
}
