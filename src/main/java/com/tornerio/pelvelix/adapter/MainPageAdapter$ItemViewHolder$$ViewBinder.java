/*
 * Connects an ItemViewHolder to the goods-cell layout. Each required view is found by id, cast to
 * its field's type and stored, and two of the views get debounced click listeners. The add button
 * calls the holder's onClick and the content area calls onItemClick. Both handlers read the
 * ItemList that ItemListAdapter puts on the add button's tag, so that tag must be set before
 * either can act. unbind nulls all eight fields bind set.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class MainPageAdapter$ItemViewHolder$$ViewBinder<T extends MainPageAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_car_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.iv_car_goods_img, "field 'mIvGoods'");
    target.mIvGoods = finder.castView(view, R.id.iv_car_goods_img, "field 'mIvGoods'");
    view = finder.findRequiredView(source, R.id.pv_car_goods_price, "field 'mPvPrice'");
    target.mPvPrice = finder.castView(view, R.id.pv_car_goods_price, "field 'mPvPrice'");
    // The add button's listener calls onClick, which sends a logged-out user to the login screen
    // or otherwise adds the tagged item to the cart.
    view = finder.findRequiredView(source, R.id.iv_car_add, "field 'mIvCarAdd' and method 'onClick'");
    target.mIvCarAdd = finder.castView(view, R.id.iv_car_add, "field 'mIvCarAdd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // Tapping the content area calls onItemClick, which opens the item detail dialog only when the
    // add button already carries an ItemList tag.
    view = finder.findRequiredView(source, R.id.ll_goods_content, "field 'mLLContent' and method 'onItemClick'");
    target.mLLContent = finder.castView(view, R.id.ll_goods_content, "field 'mLLContent'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
