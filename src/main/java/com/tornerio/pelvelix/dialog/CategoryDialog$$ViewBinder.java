/*
 * Binds CategoryDialog's car icon with ButterKnife. bind finds the required img_car view, stores
 * it in the target's mImgCar as an ImageView, and attaches a debouncing click listener that calls
 * onCarClick. unbind sets the field back to null so the view is no longer referenced.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CategoryDialog$$ViewBinder<T extends CategoryDialog> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing img_car view makes this lookup fail with the description given, before any field
    // is set.
    view = finder.findRequiredView(source, R.id.img_car, "field 'mImgCar' and method 'onCarClick'");
    // castView fails with the given description if the view is not an ImageView.
    target.mImgCar = finder.<ImageView>castView(view, R.id.img_car, "field 'mImgCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the reference set in bind so the dialog no longer holds the view.
    target.mImgCar = null;
  }
}
