/*
 * Hooks the out-of-range dialog's two buttons to its handlers with debounced clicks. The ok button
 * calls onCancle, and the cancel button calls onViewClicked, which closes the dialog and places a
 * call. Nothing is stored on the dialog, so unbind is empty.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OutOfRangeDialog$$ViewBinder<T extends OutOfRangeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_dialog_ok, "method 'onCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCancle();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
