/*
 * Binds the text view of a SortScreenView and sends debounced clicks on both the text view and its
 * outer container to onViewClicked with the clicked view.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SortScreenView$$ViewBinder<T extends SortScreenView> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.tv_sort_screen, "field 'mTvSortScreen' and method 'onViewClicked'");
    target.mTvSortScreen = ((TextView) finder.castView(view, R.id.tv_sort_screen, "field 'mTvSortScreen'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.ll_sort_screen, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the text view is cleared, since the container was never stored.
   */
  public void unbind(T target) {
    target.mTvSortScreen = null;
  }
}
