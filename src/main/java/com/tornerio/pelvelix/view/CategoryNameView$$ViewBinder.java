/*
 * Binds the rcy_category view found in the source to the target's mRcyCategory field, failing if
 * that id is absent, and clears the field again on unbind so the target stops holding the view.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class CategoryNameView$$ViewBinder<T extends com.tornerio.pelvelix.view.CategoryNameView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_category, "field 'mRcyCategory'");
    target.mRcyCategory = finder.castView(view, R.id.rcy_category, "field 'mRcyCategory'");
  }

  @Override
  public void unbind(T target) {
    target.mRcyCategory = null;
  }
}
