/*
 * Connects a CategoryGridViewHolder to its item layout. It casts the required category image and
 * name views into mIvCat and mTvCatName, and makes taps on ll_category call onViewClicked,
 * debounced and without the clicked view. unbind clears the two fields but leaves the click
 * listener on the view.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CategoryGridView$CategoryGridViewHolder$$ViewBinder<T extends com.tornerio.pelvelix.view.CategoryGridView.CategoryGridViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_category_img, "field 'mIvCat'");
    target.mIvCat = finder.castView(view, R.id.iv_category_img, "field 'mIvCat'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'mTvCatName'");
    target.mTvCatName = finder.castView(view, R.id.tv_category_name, "field 'mTvCatName'");
    view = finder.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mIvCat = null;
    target.mTvCatName = null;
  }
}
