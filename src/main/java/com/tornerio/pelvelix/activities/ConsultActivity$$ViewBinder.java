/*
 * Binds the category bar of ConsultActivity's layout into categoryBarView and nulls it on unbind;
 * binding fails if cbv_view is missing from the layout.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ConsultActivity$$ViewBinder<T extends ConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbv_view, "field 'categoryBarView'");
    target.categoryBarView = finder.castView(view, R.id.cbv_view, "field 'categoryBarView'");
  }

  @Override
  public void unbind(T target) {
    target.categoryBarView = null;
  }
}
