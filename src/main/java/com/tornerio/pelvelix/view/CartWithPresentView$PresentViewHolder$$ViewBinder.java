/*
 * Fills the seven view fields of a present row's PresentViewHolder by looking up each id in source
 * and casting it to the field's type; unbind sets them back to null. No listeners are attached, so
 * present rows take no clicks or input through this binding.
 */
package com.tornerio.pelvelix.view;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class CartWithPresentView$PresentViewHolder$$ViewBinder<T extends CartWithPresentView.PresentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Most of these ids (goods image, name, price, size, stock, total) are the same ones the
    // activity row binder looks up, so each row layout must carry them.
    target.mIvCarGoods = finder.castView(finder.findRequiredView(source, R.id.iv_car_goods, "field 'mIvCarGoods'"), R.id.iv_car_goods, "field 'mIvCarGoods'");
    target.mTvCarName = finder.castView(finder.findRequiredView(source, R.id.tv_car_goods_name, "field 'mTvCarName'"), R.id.tv_car_goods_name, "field 'mTvCarName'");
    target.mPvPrice = finder.castView(finder.findRequiredView(source, R.id.pv_price, "field 'mPvPrice'"), R.id.pv_price, "field 'mPvPrice'");
    target.mTvCarGoodsSize = finder.castView(finder.findRequiredView(source, R.id.tv_car_goods_size, "field 'mTvCarGoodsSize'"), R.id.tv_car_goods_size, "field 'mTvCarGoodsSize'");
    target.mTvAvailable = finder.castView(finder.findRequiredView(source, R.id.tv_available, "field 'mTvAvailable'"), R.id.tv_available, "field 'mTvAvailable'");
    target.mPvTotal = finder.castView(finder.findRequiredView(source, R.id.pv_total_price, "field 'mPvTotal'"), R.id.pv_total_price, "field 'mPvTotal'");
    target.mIvActivityPresent = finder.castView(finder.findRequiredView(source, R.id.iv_activity_present, "field 'mIvActivityPresent'"), R.id.iv_activity_present, "field 'mIvActivityPresent'");
  }

  /**
   * Only the fields are cleared; the views themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mIvCarGoods = null;
    target.mTvCarName = null;
    target.mPvPrice = null;
    target.mTvCarGoodsSize = null;
    target.mTvAvailable = null;
    target.mPvTotal = null;
    target.mIvActivityPresent = null;
  }
}
