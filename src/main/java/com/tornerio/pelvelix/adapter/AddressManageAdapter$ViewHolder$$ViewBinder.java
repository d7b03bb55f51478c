/*
 * Binds AddressManageAdapter.ViewHolder to its row layout. Six text views are cast into fields,
 * while the container and outline views are stored as plain Views, and two views get debounced
 * clicks. Both the container and the edit icon call the same onEditAddressClick, which branches on
 * the clicked view's id, so the ids here must match its switch cases. unbind clears the eight
 * fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class AddressManageAdapter$ViewHolder$$ViewBinder<T extends AddressManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {


  public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvReceiver = finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
    view = finder.findRequiredView(source, R.id.tv_receiver_phone, "field 'mTvReceiverPhone'");
    target.mTvReceiverPhone = finder.castView(view, R.id.tv_receiver_phone, "field 'mTvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tv_receiver_address, "field 'mTvReceiverAddress'");
    target.mTvReceiverAddress = finder.castView(view, R.id.tv_receiver_address, "field 'mTvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_opening_time, "field 'mTvOpeningTime'");
    target.mTvOpeningTime = finder.castView(view, R.id.tv_opening_time, "field 'mTvOpeningTime'");
    // The container is kept as a field because the holder reads the bound Address from its tag.
    // Its click selects the address.
    view = finder.findRequiredView(source, R.id.ll_address_container, "field 'mContainer' and method 'onEditAddressClick'");
    target.mContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditAddressClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address_label, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tv_address_label, "field 'mTvLabel'");
    view = finder.findRequiredView(source, R.id.view_address_outline, "field 'line'");
    target.line = view;
    // The edit icon has no field. It is looked up only so its click reaches onEditAddressClick
    // with its own id.
    view = finder.findRequiredView(source, R.id.iv_edit_address, "method 'onEditAddressClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditAddressClick(v);
      }
    });
  }

  public void unbind(T target) {
    target.mTvReceiver = null;
    target.mTvReceiverPhone = null;
    target.mTvReceiverAddress = null;
    target.mTvStoreName = null;
    target.mTvOpeningTime = null;
    target.mContainer = null;
    target.mTvLabel = null;
    target.line = null;
  }

}
