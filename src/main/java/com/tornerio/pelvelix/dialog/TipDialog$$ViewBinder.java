/*
 * Binds the tv_tip view from the inflated dialog layout into TipDialog's mTvTip field, failing if
 * that view is missing, and clears the field again on unbind.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class TipDialog$$ViewBinder<T extends TipDialog> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
  }

  public void unbind(T target) {
    target.mTvTip = null;
  }
}
