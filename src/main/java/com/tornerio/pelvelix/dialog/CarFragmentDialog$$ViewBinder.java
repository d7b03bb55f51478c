/*
 * Binds CarFragmentDialog's order text with ButterKnife. bind finds the required
 * tv_car_to_pay_order view, stores it in the target's mTvOrder as a TextView, and attaches a
 * debouncing click listener that calls onOrderClick. unbind clears that field again so the dialog
 * does not keep the view.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CarFragmentDialog$$ViewBinder<T extends CarFragmentDialog> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws with the description if the id is missing. The lookup happens before the cast so the
    // same view gets both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_car_to_pay_order, "field 'mTvOrder' and method 'onOrderClick'");
    // castView fails with the given description if the view is not a TextView.
    target.mTvOrder = finder.<TextView>castView(view, R.id.tv_car_to_pay_order, "field 'mTvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Without this, the target would keep a reference to the view after unbinding.
    target.mTvOrder = null;
  }
}
