/*
 * Connects one cart activity row's views to its ItemViewHolder. bind looks up each view by id in
 * source, casts it into the holder's field, and attaches the input hooks. Debounced clicks on the
 * minus and plus icons call min and max, a touch on the count field calls addCount, and a click on
 * the row container calls check. unbind clears the ten view fields but leaves those listeners on
 * the views.
 */
package com.tornerio.pelvelix.view;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CartWithPresentView$ItemViewHolder$$ViewBinder<T extends CartWithPresentView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name in its message when the id is missing, so
    // every id here must exist in the activity row layout.
    target.mCheckBox = finder.castView(finder.findRequiredView(source, R.id.cb_car_goods, "field 'mCheckBox'"), R.id.cb_car_goods, "field 'mCheckBox'");
    target.mIvCarGoods = finder.castView(finder.findRequiredView(source, R.id.iv_car_goods, "field 'mIvCarGoods'"), R.id.iv_car_goods, "field 'mIvCarGoods'");
    target.mTvCarName = finder.castView(finder.findRequiredView(source, R.id.tv_car_goods_name, "field 'mTvCarName'"), R.id.tv_car_goods_name, "field 'mTvCarName'");
    target.mPvPrice = finder.castView(finder.findRequiredView(source, R.id.pv_price, "field 'mPvPrice'"), R.id.pv_price, "field 'mPvPrice'");
    target.mTvCarGoodsSize = finder.castView(finder.findRequiredView(source, R.id.tv_car_goods_size, "field 'mTvCarGoodsSize'"), R.id.tv_car_goods_size, "field 'mTvCarGoodsSize'");
    target.mTvAvailable = finder.castView(finder.findRequiredView(source, R.id.tv_available, "field 'mTvAvailable'"), R.id.tv_available, "field 'mTvAvailable'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_car_min, "field 'mIvMin' and method 'min'");
    target.mIvMin = finder.castView(view, R.id.iv_car_min, "field 'mIvMin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.min();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_max, "field 'mIvMax' and method 'max'");
    target.mIvMax = finder.castView(view, R.id.iv_car_max, "field 'mIvMax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.max();
      }
    });
    view = finder.findRequiredView(source, R.id.et_car_count, "field 'mEtCount' and method 'addCount'");
    target.mEtCount = finder.castView(view, R.id.et_car_count, "field 'mEtCount'");
    // This is a plain touch listener with no debouncing: every touch event, down and up alike,
    // calls addCount and passes its result back as the consumed flag.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.addCount();
      }
    });
    target.mPvTotal = finder.castView(finder.findRequiredView(source, R.id.pv_total_price, "field 'mPvTotal'"), R.id.pv_total_price, "field 'mPvTotal'");
    // The row container has no field; it is looked up only to attach the check click.
    view = finder.findRequiredView(source, R.id.ll_car_goods, "method 'check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
  }
}
