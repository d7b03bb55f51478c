/*
 * Connects ConsultList1Fragment's pull-to-refresh list and empty-state layout to its fields by id,
 * failing with the quoted field description if either view is missing. unbind nulls both fields.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ConsultList1Fragment$$ViewBinder<T extends ConsultList1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.pullToRefreshRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rcy_category, "field 'pullToRefreshRecyclerView'"), R.id.rcy_category, "field 'pullToRefreshRecyclerView'");
    target.llNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshRecyclerView = null;
    target.llNoData = null;
  }
}
