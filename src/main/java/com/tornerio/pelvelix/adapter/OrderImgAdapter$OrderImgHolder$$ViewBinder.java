/*
 * Fills and clears the rivOrderImg field of an OrderImgHolder: bind finds the required view
 * riv_order_img under source and casts it to the field's type, and unbind sets the field back to
 * null.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.makeramen.RoundedImageView;

public class OrderImgAdapter$OrderImgHolder$$ViewBinder<T extends OrderImgAdapter.OrderImgHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riv_order_img, "field 'rivOrderImg'");
    target.rivOrderImg = finder.castView(view, R.id.riv_order_img, "field 'rivOrderImg'");
  }

  @Override public void unbind(T target) {
    target.rivOrderImg = null;
  }
}
