/*
 * Binds the address-entry activity's views from a layout source into its package-visible fields.
 * Each view is looked up by resource id and cast to the field's type, and the store-selection row
 * is wired to a debounced click callback. bind expects the layout to already hold every listed id.
 * unbind clears the same seven fields so the activity stops holding the views.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class NewAddressActivity$$ViewBinder<T extends NewAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws with the quoted description when the id is absent, so a layout
   * missing any of these views stops binding at that point instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_receiver_name, "field 'etReceiverName'");
    target.etReceiverName = finder.castView(view, R.id.et_receiver_name, "field 'etReceiverName'");
    view = finder.findRequiredView(source, R.id.et_receiver_phone, "field 'etReceiverPhone'");
    target.etReceiverPhone = finder.castView(view, R.id.et_receiver_phone, "field 'etReceiverPhone'");
    // This view is both a field and a click target, so the listener goes on the view just looked
    // up and cast. The debouncing base class suppresses rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.ll_to_select_store, "field 'llToSelectStore' and method 'onSelectAddressClick'");
    target.llToSelectStore = finder.castView(view, R.id.ll_to_select_store, "field 'llToSelectStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onSelectAddressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.radio_group_label, "field 'radioGroupLabel'");
    target.radioGroupLabel = finder.castView(view, R.id.radio_group_label, "field 'radioGroupLabel'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'responseButton'");
    target.responseButton = finder.castView(view, R.id.btn_submit, "field 'responseButton'");
    view = finder.findRequiredView(source, R.id.tv_location_address, "field 'mTvLocationAddress'");
    target.mTvLocationAddress = finder.castView(view, R.id.tv_location_address, "field 'mTvLocationAddress'");
  }

  /**
   * Only the fields are nulled. The click listener stays attached to the store-selection row.
   */
  @Override public void unbind(T target) {
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.llToSelectStore = null;
    target.etDetailAddress = null;
    target.radioGroupLabel = null;
    target.responseButton = null;
    target.mTvLocationAddress = null;
  }
}
