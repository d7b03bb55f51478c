/*
 * Binds both buttons of a ResponseButton and routes clicks on the enabled one to its onOkClick
 * method.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ResponseButton$$ViewBinder<T extends ResponseButton> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mBtnOkDisabled = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_ok_disabled, "field 'mBtnOkDisabled'"), R.id.btn_ok_disabled, "field 'mBtnOkDisabled'"));
    // Only the enabled button gets a listener, so taps on the disabled button reach nothing here.
    View view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onOkClick'");
    target.mBtnOk = ((Button) finder.castView(view, R.id.btn_ok, "field 'mBtnOk'"));
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so rapid
    // double taps call onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onOkClick();
      }
    });
  }

  public void unbind(T target) {
    target.mBtnOkDisabled = null;
    target.mBtnOk = null;
  }
}
