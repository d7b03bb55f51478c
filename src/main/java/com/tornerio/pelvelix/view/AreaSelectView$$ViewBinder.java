/*
 * Connects an AreaSelectView to its inflated layout by finding the required radio group rg_areas,
 * which fails when it is absent, and assigning it to radioGroup; unbind clears that field.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class AreaSelectView$$ViewBinder<T extends com.tornerio.pelvelix.view.AreaSelectView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_areas, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_areas, "field 'radioGroup'");
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
  }
}
