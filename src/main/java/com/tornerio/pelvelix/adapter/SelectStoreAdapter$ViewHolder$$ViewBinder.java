/*
 * Connects a store row's three text views and its container to a SelectStoreAdapter.ViewHolder and
 * detaches them again in unbind. Each view must exist in the layout. The container's debounced
 * click listener calls the holder's onItemClick, which is how store selection is reported.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SelectStoreAdapter$ViewHolder$$ViewBinder<T extends SelectStoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvStoreName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'"), R.id.tv_store_name, "field 'mTvStoreName'"));
    target.mTvStoreAddress = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_store_address, "field 'mTvStoreAddress'"), R.id.tv_store_address, "field 'mTvStoreAddress'"));
    target.mTvOpeningTime = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_opening_time, "field 'mTvOpeningTime'"), R.id.tv_opening_time, "field 'mTvOpeningTime'"));
    // The same container lookup is stored in mContainer and given the click listener.
    View view = (View) finder.findRequiredView(source, R.id.ll_store_container, "field 'mContainer' and method 'onItemClick'");
    target.mContainer = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
          target.onItemClick();
      }});
    
  }

  public void unbind(T target) {
    target.mTvStoreName = null;
    target.mTvStoreAddress = null;
    target.mTvOpeningTime = null;
    target.mContainer = null;
  }
}
