/*
 * Connects the cart fragment's layout to CarFragment's fields and click handlers. Each view is
 * looked up with findRequiredView, so a layout missing any of these ids fails at bind time, and
 * views kept as fields are cast to their declared types. tv_clear_car is both a field and the
 * click target for clearCar, while the pay and have-a-look buttons are bound only to methods.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll'");
    target.mCbSelectAll = finder.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'");
    view = finder.findRequiredView(source, R.id.tv_car_total_count, "field 'mTvTotalCount'");
    target.mTvTotalCount = finder.castView(view, R.id.tv_car_total_count, "field 'mTvTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_clear_car, "field 'mTvClear' and method 'clearCar'");
    target.mTvClear = finder.castView(view, R.id.tv_clear_car, "field 'mTvClear'");
    // A debounced listener, so a quick double tap reaches clearCar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clearCar();
      }
    });
    view = finder.findRequiredView(source, R.id.pv_price, "field 'mPvTotal'");
    target.mPvTotal = finder.castView(view, R.id.pv_price, "field 'mPvTotal'");
    view = finder.findRequiredView(source, R.id.ll_car_edit_layout, "field 'mLLCarEditLayout'");
    target.mLLCarEditLayout = finder.castView(view, R.id.ll_car_edit_layout, "field 'mLLCarEditLayout'");
    view = finder.findRequiredView(source, R.id.tv_car_to_pay_order, "method 'toOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.toOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_have_a_look, "method 'onHaveALookClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onHaveALookClick();
      }
    });
  }

  /**
   * Only the five field references are released; the three click listeners remain on the views.
   */
  public void unbind(T target) {
    target.mCbSelectAll = null;
    target.mTvTotalCount = null;
    target.mTvClear = null;
    target.mPvTotal = null;
    target.mLLCarEditLayout = null;
  }
}
