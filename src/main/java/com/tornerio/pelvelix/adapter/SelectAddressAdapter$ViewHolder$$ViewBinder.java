/*
 * Connects the views of one address row to a SelectAddressAdapter.ViewHolder and later detaches
 * them. bind looks up each required view by resource id in the source, casts it to TextView where
 * the field needs one, and stores it on the holder. The address container also gets a click
 * listener that calls the holder's onItemClick. unbind clears the same seven fields, so the holder
 * keeps no view references afterwards.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SelectAddressAdapter$ViewHolder$$ViewBinder<T extends SelectAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted
    // description names the field in that error.
    target.mTvReceiver = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'"), R.id.tv_receiver, "field 'mTvReceiver'"));
    target.mTvReceiverPhone = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver_phone, "field 'mTvReceiverPhone'"), R.id.tv_receiver_phone, "field 'mTvReceiverPhone'"));
    target.mTvReceiverAddress = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver_address, "field 'mTvReceiverAddress'"), R.id.tv_receiver_address, "field 'mTvReceiverAddress'"));
    target.mTvStoreName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'"), R.id.tv_store_name, "field 'mTvStoreName'"));
    target.mTvOpeningTime = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_opening_time, "field 'mTvOpeningTime'"), R.id.tv_opening_time, "field 'mTvOpeningTime'"));
    target.mTvLabel = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_label, "field 'mTvLabel'"), R.id.tv_address_label, "field 'mTvLabel'"));
    // The container is stored without a cast because mContainer is a plain View, and the same
    // lookup feeds the click listener, so both refer to one view.
    View view = (View) finder.findRequiredView(source, R.id.ll_address_container, "field 'mContainer' and method 'onItemClick'");
    target.mContainer = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores taps that arrive in quick succession, so one burst of
      // taps triggers onItemClick only once.
      public void doClick(View p0) {
          target.onItemClick();
      }});
    
  }

  public void unbind(T target) {
    target.mTvReceiver = null;
    target.mTvReceiverPhone = null;
    target.mTvReceiverAddress = null;
    target.mTvStoreName = null;
    target.mTvOpeningTime = null;
    target.mTvLabel = null;
    target.mContainer = null;
  }
}
