/*
 * Binds the six input and display views of EditAddressActivity's layout into its fields and wires
 * the store-selection row to onSelectAddressClick. Every lookup is required, so a missing id
 * aborts binding. unbind clears the six fields but leaves the click listener on the row.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_receiver_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_receiver_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_receiver_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_receiver_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_gps_address, "field 'mTvGpsAddress'");
    target.mTvGpsAddress = finder.castView(view, R.id.tv_gps_address, "field 'mTvGpsAddress'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'mEtDetailAddress'");
    target.mEtDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'mEtDetailAddress'");
    // The save button is bound only as a field. Its click handling is set by the activity itself,
    // and only when an address was passed in.
    view = finder.findRequiredView(source, R.id.btn_save_address, "field 'mResponseButton'");
    target.mResponseButton = finder.castView(view, R.id.btn_save_address, "field 'mResponseButton'");
    view = finder.findRequiredView(source, R.id.radio_group_label, "field 'radioGroupLabel'");
    target.radioGroupLabel = finder.castView(view, R.id.radio_group_label, "field 'radioGroupLabel'");
    // The row is not kept in a field; the debounced listener is its only link to the activity, so
    // a quick double tap starts the picker once.
    view = finder.findRequiredView(source, R.id.ll_to_select_store, "method 'onSelectAddressClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAddressClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvGpsAddress = null;
    target.mEtDetailAddress = null;
    target.mResponseButton = null;
    target.radioGroupLabel = null;
  }
}
