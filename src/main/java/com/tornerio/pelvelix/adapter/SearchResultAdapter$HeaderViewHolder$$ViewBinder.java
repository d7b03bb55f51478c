/*
 * Binds the header row's title text, result-count text and root layout into a
 * SearchResultAdapter.HeaderViewHolder, casting each found view to its field's type. unbind clears
 * the same three fields. bind has to run before the adapter writes header text or sets the root
 * click listener.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class SearchResultAdapter$HeaderViewHolder$$ViewBinder<T extends SearchResultAdapter.HeaderViewHolder>
		implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_result_count, "field 'tvResultCount'");
    target.tvResultCount = finder.castView(view, R.id.tv_result_count, "field 'tvResultCount'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvResultCount = null;
    target.llRoot = null;
  }
}
