/*
 * Connects the views of a CategoryList2Fragment layout to its fields and wires the cart-area
 * click. bind finds each id with findRequiredView, which fails with the quoted field description
 * when the view is absent, and castView converts the view to the field's type. unbind clears the
 * same fields.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CategoryList2Fragment$$ViewBinder<T extends CategoryList2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.pullToRefreshRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rcy_category, "field 'pullToRefreshRecyclerView'"), R.id.rcy_category, "field 'pullToRefreshRecyclerView'");
    target.llNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    target.containerView = finder.castView((View) finder.findRequiredView(source, R.id.rl_container, "field 'containerView'"), R.id.rl_container, "field 'containerView'");
    // rl_shop_car is declared as a plain View, so the found view is stored without a cast. The
    // same view then gets a debouncing listener that forwards taps to onShoppingCartClick.
    view = finder.findRequiredView(source, R.id.rl_shop_car, "field 'rl_shop_car' and method 'onShoppingCartClick'");
    target.rl_shop_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onShoppingCartClick();
      }
    });
    target.mTvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
  }

  /**
   * Nulls every field set in bind. The click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshRecyclerView = null;
    target.llNoData = null;
    target.containerView = null;
    target.rl_shop_car = null;
    target.mTvCount = null;
  }
}
