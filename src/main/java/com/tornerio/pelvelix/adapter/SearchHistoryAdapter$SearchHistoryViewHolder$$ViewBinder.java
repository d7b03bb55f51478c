/*
 * Fills the search-history row holder's keyword text and keyword container from the row view.
 * unbind clears both fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class SearchHistoryAdapter$SearchHistoryViewHolder$$ViewBinder<T extends SearchHistoryAdapter.SearchHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when either id is missing from the history row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'mTvKeyWord'");
    target.mTvKeyWord = finder.castView(view, R.id.tv_search_keyword, "field 'mTvKeyWord'");
    view = finder.findRequiredView(source, R.id.ll_keyword, "field 'mLLKeyWord'");
    target.mLLKeyWord = finder.castView(view, R.id.ll_keyword, "field 'mLLKeyWord'");
  }

  @Override public void unbind(T target) {
    target.mTvKeyWord = null;
    target.mLLKeyWord = null;
  }
}
