/*
 * Links the cart-row layout to CarGoodsView's fields and gives its controls their click and touch
 * handlers. bind looks up each required id under source, casts the view, and assigns it to the
 * target field. The minus, plus and whole-row controls call min, max and check through debouncing
 * click listeners. The count field's touch listener calls addCount. unbind clears the ten view
 * fields again.
 */
package com.tornerio.pelvelix.view;

import android.view.MotionEvent;
import android.view.View;

import com.tornerio.pelvelix.R;

public class CarGoodsView$$ViewBinder<T extends com.tornerio.pelvelix.view.CarGoodsView> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and the quoted description is used
   * in that failure message to name the field or method involved.
   */
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.cb_car_goods, "field 'mCheckBox'"), R.id.cb_car_goods, "field 'mCheckBox'");
    target.mIvGoods = finder.castView((View) finder.findRequiredView(source, R.id.iv_car_goods, "field 'mIvGoods'"), R.id.iv_car_goods, "field 'mIvGoods'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_goods_name, "field 'mTvName'"), R.id.tv_car_goods_name, "field 'mTvName'");
    target.mTvSize = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_goods_size, "field 'mTvSize'"), R.id.tv_car_goods_size, "field 'mTvSize'");
    // One local is reused so that the same found view both fills the field and receives the
    // listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_car_min, "field 'mIvMin' and method 'min'");
    target.mIvMin = finder.castView(view, R.id.iv_car_min, "field 'mIvMin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast
          // double tap on minus sends one decrement instead of two.
          target.min();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_car_max, "field 'mIvMax' and method 'max'");
    target.mIvMax = finder.castView(view, R.id.iv_car_max, "field 'mIvMax'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          target.max();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.et_car_count, "field 'mEtCount' and method 'addCount'");
    target.mEtCount = finder.castView(view, R.id.et_car_count, "field 'mEtCount'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override
        public boolean onTouch(
          View v,
          MotionEvent event) {
          // The touch listener returns addCount's result. Because that is false, the touch is not
          // consumed and the EditText still takes focus and places its cursor.
          return target.addCount();
        }
      });
    target.mPvPrice = finder.castView((View) finder.findRequiredView(source, R.id.pv_price, "field 'mPvPrice'"), R.id.pv_price, "field 'mPvPrice'");
    target.mPvTotal = finder.castView((View) finder.findRequiredView(source, R.id.pv_total_price, "field 'mPvTotal'"), R.id.pv_total_price, "field 'mPvTotal'");
    target.mTvAvailable = finder.castView((View) finder.findRequiredView(source, R.id.tv_available, "field 'mTvAvailable'"), R.id.tv_available, "field 'mTvAvailable'");
    // The row container has no field, only the click that toggles the checkbox, so tapping
    // anywhere on the row flips its check state.
    view = (View) finder.findRequiredView(source, R.id.ll_car_goods, "method 'check'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          target.check();
        }
      });
  }

  /**
   * Only the field references are nulled. The listeners set in bind stay attached to the views.
   */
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
