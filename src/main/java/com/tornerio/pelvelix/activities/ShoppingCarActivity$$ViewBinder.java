/*
 * Binds the cart screen's views by resource id into the fields of a ShoppingCarActivity and wires
 * four clickable views to its clearCar, onBack, toOrder and onHaveALookClick methods.
 * findRequiredView fails with the quoted field or method description if the view is absent from
 * source. Each click listener is a DebouncingOnClickListener, so a rapid repeat click is ignored
 * instead of running the handler twice. unbind nulls the seven view fields again.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ShoppingCarActivity$$ViewBinder<T extends ShoppingCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll'");
    target.mCbSelectAll = finder.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'");
    view = finder.findRequiredView(source, R.id.tv_car_total_count, "field 'mTvTotalCount'");
    target.mTvTotalCount = finder.castView(view, R.id.tv_car_total_count, "field 'mTvTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_clear_car, "field 'mTvClear' and method 'clearCar'");
    target.mTvClear = finder.castView(view, R.id.tv_clear_car, "field 'mTvClear'");
    // The same view is both stored as mTvClear and given the clearCar click handler, so the field
    // and the click act on one widget.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clearCar();
      }
    });
    view = finder.findRequiredView(source, R.id.pv_price, "field 'mPvTotal'");
    target.mPvTotal = finder.castView(view, R.id.pv_price, "field 'mPvTotal'");
    view = finder.findRequiredView(source, R.id.ll_car_edit_layout, "field 'mLLCarEditLayout'");
    target.mLLCarEditLayout = finder.castView(view, R.id.ll_car_edit_layout, "field 'mLLCarEditLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNOData'");
    target.mLLNOData = finder.castView(view, R.id.ll_no_data, "field 'mLLNOData'");
    // The pay and look-around views only get click handlers and are stored in no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_car_to_pay_order, "method 'toOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_have_a_look, "method 'onHaveALookClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onHaveALookClick();
      }
    });
  }

  /**
   * Only fields are released here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mCbSelectAll = null;
    target.mTvTotalCount = null;
    target.mTvClear = null;
    target.mPvTotal = null;
    target.mLLCarEditLayout = null;
    target.mIvBack = null;
    target.mLLNOData = null;
  }
}
