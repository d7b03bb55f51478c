/*
 * Binds a CouponDialog's message text and both buttons from its content view into the dialog's
 * package-private fields. It also wires the two buttons to toMainPage and cancle through debounced
 * listeners, and unbind sets the same three fields back to null. Every lookup uses
 * findRequiredView, so an id missing from the layout stops binding instead of leaving a null
 * field.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CouponDialog$$ViewBinder<T extends CouponDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.mTvMsg = null;
    target.mBtnConfirm = null;
    target.mBtnCancel = null;
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    // A DebouncingOnClickListener drops a quick second tap, so toMainPage is not run twice by a
    // double tap.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnConfirm' and method 'toMainPage'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_exit, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMainPage();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_exit, "field 'mBtnCancel' and method 'cancle'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel_exit, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
  }
}
