/*
 * Binds the message text and both buttons of a LogoutDialog and routes the buttons to
 * onConfirmClick and onCancelClick through debounced listeners; unbind sets the three fields to
 * null. The ids tv_msg, btn_exit and btn_cancel_exit are the same ones the coupon dialog binds,
 * because this dialog also inflates dialog_exit_app.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class LogoutDialog$$ViewBinder<T extends LogoutDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.mTvMsg = null;
    target.mBtnConfirm = null;
    target.mBtnCancel = null;
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    // Here btn_exit acts as the logout confirm button.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnConfirm' and method 'onConfirmClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_exit, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_exit, "field 'mBtnCancel' and method 'onCancelClick'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel_exit, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }
}
