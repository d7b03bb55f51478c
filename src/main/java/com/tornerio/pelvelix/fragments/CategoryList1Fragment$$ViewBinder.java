/*
 * Looks up each of the fragment's views by resource id within the given source, casts it and
 * stores it in the matching field of the target, and sends clicks on the cart container to
 * onShoppingCartClick; unbind nulls the same five fields so the fragment no longer holds the
 * views.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class CategoryList1Fragment$$ViewBinder<T extends com.tornerio.pelvelix.fragments.CategoryList1Fragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so each id bound here must exist in the inflated layout.
    target.pullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcy_category, "field 'pullToRefreshRecyclerView'"), R.id.rcy_category, "field 'pullToRefreshRecyclerView'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    target.containerView = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.rl_container, "field 'containerView'"), R.id.rl_container, "field 'containerView'");
    view = (View) finder.findRequiredView(source, R.id.rl_shop_car, "field 'rl_shop_car' and method 'onShoppingCartClick'");
    target.rl_shop_car = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not run onShoppingCartClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShoppingCartClick();
      }
    });
    target.mTvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
  }

  @Override
  public void unbind(T target) {
    target.pullToRefreshRecyclerView = null;
    target.llNoData = null;
    target.containerView = null;
    target.rl_shop_car = null;
    target.mTvCount = null;
  }
}
