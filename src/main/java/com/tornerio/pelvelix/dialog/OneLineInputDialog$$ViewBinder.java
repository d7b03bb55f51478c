/*
 * Binds the single-line EditText of a OneLineInputDialog into mEtMsg and routes btn_exit and
 * btn_cancel_exit to onOkClick and onCancelClick through debounced listeners. Only mEtMsg is kept
 * in a field, so unbind clears just that one.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OneLineInputDialog$$ViewBinder<T extends OneLineInputDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.mEtMsg = null;
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_msg, "field 'mEtMsg'");
    target.mEtMsg = finder.castView(view, R.id.et_msg, "field 'mEtMsg'");
    // In this layout btn_exit serves as the OK button.
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'onOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_exit, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }
}
