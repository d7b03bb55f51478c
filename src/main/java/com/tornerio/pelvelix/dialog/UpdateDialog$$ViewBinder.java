/*
 * Wires the update dialog layout to UpdateDialog. The message view goes into mTvMsg, and the
 * cancel and OK buttons call onCancelClick and onOkClick. They do so through ButterKnife's
 * debouncing listeners, which drop a click that arrives while an earlier one is still being
 * handled.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_yes_no_msg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_yes_no_msg, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dialog_ok, "method 'onOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  /**
   * Only the field is released here; the two button listeners stay attached to their views.
   */
  public void unbind(T target) {
    target.mTvMsg = null;
  }
}
