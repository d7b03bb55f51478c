/*
 * Binds the tv_car text view of a MainPageDialog into mTvCar and makes a click on it call
 * onCarClick through a debounced listener. unbind clears mTvCar.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class MainPageDialog$$ViewBinder<T extends MainPageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.mTvCar = null;
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar' and method 'onCarClick'");
    target.mTvCar = finder.castView(view, R.id.tv_car, "field 'mTvCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarClick();
      }
    });
  }
}
