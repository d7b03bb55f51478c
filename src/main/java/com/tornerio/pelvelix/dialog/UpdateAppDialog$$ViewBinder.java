/*
 * Wires UpdateAppDialog to its layout. The message text view goes into mTvMsg1, and the cancel and
 * confirm buttons call onCancle and onUpdate through debouncing click listeners. Only the text
 * view is stored in a field, so unbind has just that one field to clear.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class UpdateAppDialog$$ViewBinder<T extends com.tornerio.pelvelix.dialog.UpdateAppDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_update_msg1, "field 'mTvMsg1'");
    target.mTvMsg1 = finder.castView(view, R.id.tv_update_msg1, "field 'mTvMsg1'");
    // The buttons are looked up only to attach listeners. Their ids must still exist in the
    // layout, or binding fails.
    view = finder.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancle();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_update_ok, "method 'onUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvMsg1 = null;
  }
}
