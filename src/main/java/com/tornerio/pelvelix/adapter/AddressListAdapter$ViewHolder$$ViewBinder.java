/*
 * Binds an AddressListAdapter.ViewHolder to its row. The name and detail text views are found and
 * cast into fields, and the address container is both stored and given a debounced click that
 * calls onItemClick. unbind nulls the three fields. Each id must be present in the row, or the
 * required lookup fails.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {


  public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_address_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_address_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.ll_address_container, "field 'mContainer' and method 'onItemClick'");
    target.mContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  public void unbind(T target) {
    target.mTvName = null;
    target.mTvDetail = null;
    target.mContainer = null;
  }

}
