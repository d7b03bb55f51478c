/*
 * Binds a NormalCartItemView's list, item container and divider fields to views found by id in the
 * source, and fails when any of the ids is missing. unbind clears the same three fields.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class NormalCartItemView$$ViewBinder<T extends NormalCartItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRcv = finder.castView((View) finder.findRequiredView(source, R.id.rcv_cart_normal_list, "field 'mRcv'"), R.id.rcv_cart_normal_list, "field 'mRcv'");
    target.mLLNormalItem = finder.castView((View) finder.findRequiredView(source, R.id.ll_normal_item, "field 'mLLNormalItem'"), R.id.ll_normal_item, "field 'mLLNormalItem'");
    // The divider is kept as a plain View, so it needs no typed cast.
    target.mViewDivider = (View) finder.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind(T target) {
    target.mRcv = null;
    target.mLLNormalItem = null;
    target.mViewDivider = null;
  }
}
