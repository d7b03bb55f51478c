/*
 * Connects the cart section's views to CartWithPresentView. bind looks up each required view by id
 * in source, casts it into the target's field, and sends clicks on the select-more view to
 * onSelectMore. unbind clears the four fields.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CartWithPresentView$$ViewBinder<T extends CartWithPresentView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_cart_present_title, "field 'mTvTitle'"), R.id.tv_cart_present_title, "field 'mTvTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_cart_select_more, "field 'mTvSelectMore' and method 'onSelectMore'");
    target.mTvSelectMore = finder.castView(view, R.id.tv_cart_select_more, "field 'mTvSelectMore'");
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap calls onSelectMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectMore();
      }
    });
    target.mRcv = finder.castView(finder.findRequiredView(source, R.id.rcv_present, "field 'mRcv'"), R.id.rcv_present, "field 'mRcv'");
    target.mLLPresent = finder.castView(finder.findRequiredView(source, R.id.ll_present, "field 'mLLPresent'"), R.id.ll_present, "field 'mLLPresent'");
  }

  /**
   * Only the view fields are cleared; the click listener stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvSelectMore = null;
    target.mRcv = null;
    target.mLLPresent = null;
  }
}
