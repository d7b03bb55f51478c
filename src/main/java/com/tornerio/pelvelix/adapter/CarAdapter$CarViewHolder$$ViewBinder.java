/*
 * Connects a CarAdapter.CarViewHolder to its item layout. bind looks up each required view by
 * resource id and casts it into the holder's field. It also attaches listeners that forward minus,
 * plus and row clicks to min, max and check, and touches on the count field to addCount. unbind
 * clears the ten view fields again.
 */
package com.tornerio.pelvelix.adapter;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CarAdapter$CarViewHolder$$ViewBinder<T extends CarAdapter.CarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated item; the description string
    // only names the field in that failure message.
    view = finder.findRequiredView(source, R.id.cb_car_goods, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.cb_car_goods, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.iv_car_goods, "field 'mIvGoods'");
    target.mIvGoods = finder.castView(view, R.id.iv_car_goods, "field 'mIvGoods'");
    view = finder.findRequiredView(source, R.id.tv_car_goods_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_car_goods_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_car_goods_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_car_goods_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.iv_car_min, "field 'mIvMin' and method 'min'");
    target.mIvMin = finder.castView(view, R.id.iv_car_min, "field 'mIvMin'");
    // The debouncing listener ignores a second click that arrives before its posted re-enable
    // runs, so a quick double tap on minus calls min once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.min();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.iv_car_max, "field 'mIvMax' and method 'max'");
    target.mIvMax = finder.castView(view, R.id.iv_car_max, "field 'mIvMax'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.max();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.et_car_count, "field 'mEtCount' and method 'addCount'");
    target.mEtCount = finder.castView(view, R.id.et_car_count, "field 'mEtCount'");
    // The touch listener returns addCount's result, which is always false, so the EditText still
    // handles the touch itself (focus and cursor placement).
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          return target.addCount();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.pv_price, "field 'mPvPrice'");
    target.mPvPrice = finder.castView(view, R.id.pv_price, "field 'mPvPrice'");
    view = finder.findRequiredView(source, R.id.pv_total_price, "field 'mPvTotal'");
    target.mPvTotal = finder.castView(view, R.id.pv_total_price, "field 'mPvTotal'");
    view = finder.findRequiredView(source, R.id.tv_available, "field 'mTvAvailable'");
    target.mTvAvailable = finder.castView(view, R.id.tv_available, "field 'mTvAvailable'");
    // The row container has no field of its own; only its click is bound, and check toggles the
    // checkbox from there.
    view = finder.findRequiredView(source, R.id.ll_car_goods, "method 'check'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.check();
        }
      }
    );
  }

  @Override
  public void unbind(T target) {
    target.mCheckBox = null;
    target.mIvGoods = null;
    target.mTvName = null;
    target.mTvSize = null;
    target.mIvMin = null;
    target.mIvMax = null;
    target.mEtCount = null;
    target.mPvPrice = null;
    target.mPvTotal = null;
    target.mTvAvailable = null;
  }
}
