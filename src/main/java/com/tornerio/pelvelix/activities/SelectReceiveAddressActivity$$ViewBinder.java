/*
 * Fills the activity's view fields from the inflated layout, hooks up its click handlers, and
 * releases the fields again. bind looks up each required view by id, casts it into the matching
 * field on the target, and gives four of the views a debouncing click listener that calls the
 * named handler on the activity. A view that is not found stops binding with the quoted field or
 * method text. unbind nulls the six fields, and the click listeners set in bind stay on the views.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SelectReceiveAddressActivity$$ViewBinder<T extends SelectReceiveAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRcv = finder.castView((View) finder.findRequiredView(source, R.id.rcv, "field 'mRcv'"), R.id.rcv, "field 'mRcv'");
    target.mEtKey = finder.castView((View) finder.findRequiredView(source, R.id.et_search_key, "field 'mEtKey'"), R.id.et_search_key, "field 'mEtKey'");
    target.mCbCity = finder.castView((View) finder.findRequiredView(source, R.id.checkbox_city, "field 'mCbCity'"), R.id.checkbox_city, "field 'mCbCity'");
    // This local is reused for the views that also take a click handler, so the same instance is
    // both stored in the field and wired.
    View view;
    view = (View) finder.findRequiredView(source, R.id.city_select_view, "field 'mCitySelectView' and method 'onSelectorClick'");
    target.mCitySelectView = finder.castView(view, R.id.city_select_view, "field 'mCitySelectView'");
    // DebouncingOnClickListener suppresses repeat clicks fired in quick succession, so one tap
    // calls onSelectorClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectorClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_checkbox_indicator, "field 'mIvIndicator' and method 'onCheckBoxClick'");
    target.mIvIndicator = finder.castView(view, R.id.iv_checkbox_indicator, "field 'mIvIndicator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_search_delete, "field 'mIvSearchDelete' and method 'onSearchDelete'");
    target.mIvSearchDelete = finder.castView(view, R.id.iv_search_delete, "field 'mIvSearchDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchDelete();
      }
    });
    // The current-location icon is looked up only to attach its handler and has no field, so
    // unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_current_location, "method 'currentLocationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentLocationClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRcv = null;
    target.mEtKey = null;
    target.mCbCity = null;
    target.mCitySelectView = null;
    target.mIvIndicator = null;
    target.mIvSearchDelete = null;
  }
}
