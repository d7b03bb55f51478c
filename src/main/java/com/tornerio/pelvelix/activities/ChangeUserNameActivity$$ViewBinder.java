/*
 * Binds the views of ChangeUserNameActivity's layout into its package-private fields and sends
 * taps on the OK button to onOkClick; unbind clears those fields. bind has to run before any code
 * reads mEtName, mBtnOk or mBtnOkDisabled, since those fields start null.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ChangeUserNameActivity$$ViewBinder<T extends ChangeUserNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed id breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.clear_edit_text, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.clear_edit_text, "field 'mEtName'");
    // One view is both the mBtnOk field and the click source. DebouncingOnClickListener drops a
    // second tap that arrives before it re-enables, so a quick double tap opens one dialog.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onOkClick'");
    target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok_disabled, "field 'mBtnOkDisabled'");
    target.mBtnOkDisabled = finder.castView(view, R.id.btn_ok_disabled, "field 'mBtnOkDisabled'");
  }

  @Override
  public void unbind(T target) {
    target.mEtName = null;
    target.mBtnOk = null;
    target.mBtnOkDisabled = null;
  }
}
