/*
 * Binds SelectPoiActivity's map view to its mapView field and adds debouncing click listeners: the
 * search text field calls onSearchPoi and the image button calls back, and both receive the
 * clicked view. Only mapView is stored, so unbind clears just that field.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SelectPoiActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.SelectPoiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    // The search field works as a clickable launcher here and is not stored on the target.
    view = finder.findRequiredView(source, R.id.editText, "method 'onSearchPoi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchPoi(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imageButton, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mapView = null;
  }
}
