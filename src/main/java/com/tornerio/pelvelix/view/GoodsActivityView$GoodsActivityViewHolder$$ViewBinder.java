/*
 * Fills a recycler row holder's image and two title fields from its item view. Each lookup is
 * required, so an item layout missing any of these ids fails at bind time with an error naming the
 * field, rather than leaving a null for onBindViewHolder to hit.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class GoodsActivityView$GoodsActivityViewHolder$$ViewBinder<T extends GoodsActivityView.GoodsActivityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_activity_img, "field 'mIvImg'");
    target.mIvImg = (ImageView) finder.castView(view, R.id.iv_activity_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'mTvTitle1'");
    target.mTvTitle1 = (TextView) finder.castView(view, R.id.tv_title1, "field 'mTvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'mTvTitle2'");
    target.mTvTitle2 = (TextView) finder.castView(view, R.id.tv_title2, "field 'mTvTitle2'");
  }

  /**
   * Nulls all three fields so the holder no longer references its views.
   */
  @Override public void unbind(T target) {
    target.mIvImg = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
  }
}
