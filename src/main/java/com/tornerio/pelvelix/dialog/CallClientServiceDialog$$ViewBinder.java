/*
 * Wires the four buttons of CallClientServiceDialog's layout to its handlers with ButterKnife.
 * bind looks up each required view by id in source and gives it a DebouncingOnClickListener that
 * calls the matching package-private method on the target. No view is stored in a field, so unbind
 * has nothing to clear. ButterKnife.bind in the dialog's initViews is what runs this.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CallClientServiceDialog$$ViewBinder<T extends CallClientServiceDialog> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup because no view is kept after its listener is set.
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // renaming an id or a handler means updating both places.
    view = finder.findRequiredView(source, R.id.btn_from_hz, "method 'onHuiZhou'");
    // The debouncing listener drops a second click that comes right after the first, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHuiZhou();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_from_sz, "method 'onShenZhen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShenZhen();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_from_gz, "method 'onGuangZhou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuangZhou();
      }
    });
    // The cancel button only closes the dialog and places no call.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  /**
   * Left empty because bind assigns no fields on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
