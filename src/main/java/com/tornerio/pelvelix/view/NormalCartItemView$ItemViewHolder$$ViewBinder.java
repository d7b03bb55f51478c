/*
 * Wires one cart row holder to its layout: each field gets the view with the matching id, and a
 * missing id fails the bind. Four views also get handlers: the minus and plus icons call min and
 * max, the row container calls check, and touching the count box calls addCount. addCount's return
 * value tells Android whether the touch was consumed. unbind nulls the fields but leaves these
 * listeners attached.
 */
package com.tornerio.pelvelix.view;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class NormalCartItemView$ItemViewHolder$$ViewBinder<T extends com.tornerio.pelvelix.view.NormalCartItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.cb_car_goods, "field 'mCheckBox'"), R.id.cb_car_goods, "field 'mCheckBox'");
    target.mIvCarGoods = finder.castView((View) finder.findRequiredView(source, R.id.iv_car_goods, "field 'mIvCarGoods'"), R.id.iv_car_goods, "field 'mIvCarGoods'");
    target.mTvCarName = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_goods_name, "field 'mTvCarName'"), R.id.tv_car_goods_name, "field 'mTvCarName'");
    target.mPvPrice = finder.castView((View) finder.findRequiredView(source, R.id.pv_price, "field 'mPvPrice'"), R.id.pv_price, "field 'mPvPrice'");
    target.mTvCarGoodsSize = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_goods_size, "field 'mTvCarGoodsSize'"), R.id.tv_car_goods_size, "field 'mTvCarGoodsSize'");
    target.mTvAvailable = finder.castView((View) finder.findRequiredView(source, R.id.tv_available, "field 'mTvAvailable'"), R.id.tv_available, "field 'mTvAvailable'");
    // One lookup serves both the field and the click handler, so the description names both uses
    // in case the view is missing.
    View view = (View) finder.findRequiredView(source, R.id.iv_car_min, "field 'mIvMin' and method 'min'");
    target.mIvMin = finder.castView(view, R.id.iv_car_min, "field 'mIvMin'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the icon runs
    // min once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.min();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_car_max, "field 'mIvMax' and method 'max'");
    target.mIvMax = finder.castView(view, R.id.iv_car_max, "field 'mIvMax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.max();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_car_count, "field 'mEtCount' and method 'addCount'");
    target.mEtCount = finder.castView(view, R.id.et_car_count, "field 'mEtCount'");
    // addCount returns false, so the touch is not consumed and the EditText still handles it and
    // can take focus.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.addCount();
      }
    });
    target.mPvTotal = finder.castView((View) finder.findRequiredView(source, R.id.pv_total_price, "field 'mPvTotal'"), R.id.pv_total_price, "field 'mPvTotal'");
    target.mIvPresentFlag = finder.castView((View) finder.findRequiredView(source, R.id.iv_present_flag, "field 'mIvPresentFlag'"), R.id.iv_present_flag, "field 'mIvPresentFlag'");
    // The row container has no field; it is looked up only to attach the check handler.
    view = (View) finder.findRequiredView(source, R.id.ll_car_goods, "method 'check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCheckBox = null;
    target.mIvCarGoods = null;
    target.mTvCarName = null;
    target.mPvPrice = null;
    target.mTvCarGoodsSize = null;
    target.mTvAvailable = null;
    target.mIvMin = null;
    target.mIvMax = null;
    target.mEtCount = null;
    target.mPvTotal = null;
    target.mIvPresentFlag = null;
  }
}
