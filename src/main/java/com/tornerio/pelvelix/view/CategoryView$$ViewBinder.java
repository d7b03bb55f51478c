/*
 * Binds the two page-flag images, the category ViewPager and the indicator container on the target
 * by id, failing on any missing id, and nulls all four fields on unbind.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class CategoryView$$ViewBinder<T extends com.tornerio.pelvelix.view.CategoryView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_category_flag1, "field 'ivCategoryFlag1'");
    target.ivCategoryFlag1 = finder.castView(view, R.id.iv_category_flag1, "field 'ivCategoryFlag1'");
    view = finder.findRequiredView(source, R.id.iv_category_flag2, "field 'ivCategoryFlag2'");
    target.ivCategoryFlag2 = finder.castView(view, R.id.iv_category_flag2, "field 'ivCategoryFlag2'");
    view = finder.findRequiredView(source, R.id.view_pager_category, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager_category, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_category_indicator, "field 'indicator'");
    // The indicator is kept as a plain View since CategoryView only changes its visibility.
    target.indicator = view;
  }

  @Override
  public void unbind(T target) {
    target.ivCategoryFlag1 = null;
    target.ivCategoryFlag2 = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
