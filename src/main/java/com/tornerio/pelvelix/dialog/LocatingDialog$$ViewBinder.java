/*
 * Looks up the two wheel images and the rider image in a LocatingDialog's content view and stores
 * them in its fields; unbind sets all three back to null. No listeners are attached, and the
 * fields are set by the time initViews starts its animations.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class LocatingDialog$$ViewBinder<T extends LocatingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.wheel1 = null;
    target.wheel2 = null;
    target.rider = null;
  }

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_wheel1, "field 'wheel1'");
    target.wheel1 = finder.castView(view, R.id.iv_wheel1, "field 'wheel1'");
    view = finder.findRequiredView(source, R.id.iv_wheel2, "field 'wheel2'");
    target.wheel2 = finder.castView(view, R.id.iv_wheel2, "field 'wheel2'");
    view = finder.findRequiredView(source, R.id.iv_rider, "field 'rider'");
    target.rider = finder.castView(view, R.id.iv_rider, "field 'rider'");
  }
}
