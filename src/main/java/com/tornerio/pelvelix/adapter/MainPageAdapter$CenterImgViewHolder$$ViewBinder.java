/*
 * Looks up the required iv_center_img view in the source and stores it in the holder's mIvImg
 * field on bind, and nulls that field on unbind so the holder drops the view.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class MainPageAdapter$CenterImgViewHolder$$ViewBinder<T extends MainPageAdapter.CenterImgViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_center_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_center_img, "field 'mIvImg'");
  }

  @Override public void unbind(T target) {
    target.mIvImg = null;
  }
}
