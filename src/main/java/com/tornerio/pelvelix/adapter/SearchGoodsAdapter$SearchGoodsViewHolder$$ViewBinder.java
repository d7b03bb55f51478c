/*
 * Fills the search-result row holder's view fields and click handlers. bind looks up each required
 * child view by id and casts it into the matching holder field. It wires the add-to-cart icon to
 * onClick and the content area to onItemClick. unbind clears the same fields again.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SearchGoodsAdapter$SearchGoodsViewHolder$$ViewBinder<T extends SearchGoodsAdapter.SearchGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the row layout, so every id here must exist
   * in the layout the holder is built from. The quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_car_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.iv_car_goods_img, "field 'mIvGoods'");
    target.mIvGoods = finder.castView(view, R.id.iv_car_goods_img, "field 'mIvGoods'");
    view = finder.findRequiredView(source, R.id.pv_car_goods_price, "field 'mPvPrice'");
    target.mPvPrice = finder.castView(view, R.id.pv_car_goods_price, "field 'mPvPrice'");
    view = finder.findRequiredView(source, R.id.iv_car_add, "field 'mIvCarAdd' and method 'onClick'");
    target.mIvCarAdd = finder.castView(view, R.id.iv_car_add, "field 'mIvCarAdd'");
    // The debouncing listener drops taps that arrive before it re-enables on the next main-thread
    // pass. A quick double tap therefore issues only one add-to-cart request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_content, "field 'mLLContent' and method 'onItemClick'");
    target.mLLContent = finder.castView(view, R.id.ll_goods_content, "field 'mLLContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_sold_out, "field 'mIvSoldOut'");
    target.mIvSoldOut = finder.castView(view, R.id.iv_car_sold_out, "field 'mIvSoldOut'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'mTvOriginPrice'");
    target.mTvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'mTvOriginPrice'");
    view = finder.findRequiredView(source, R.id.iv_goods_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.iv_goods_logo, "field 'mIvLogo'");
  }

  /**
   * Nulling every bound field releases the holder's references to the row views. It must list the
   * same fields that bind fills.
   */
  @Override public void unbind(T target) {
    target.mTvGoodsName = null;
    target.mIvGoods = null;
    target.mPvPrice = null;
    target.mIvCarAdd = null;
    target.mLLContent = null;
    target.mIvSoldOut = null;
    target.mTvOriginPrice = null;
    target.mIvLogo = null;
  }
}
