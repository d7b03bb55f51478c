/*
 * Looks up the four views the goods detail dialog uses from its inflated layout and stores them in
 * the dialog's package-level fields. Debounced taps on the cart view are routed to
 * onShoppingCartClick, and unbind nulls the four fields so the dialog no longer holds the views.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class GoodsDetailPageDialog$$ViewBinder<T extends GoodsDetailPageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hicvp, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.hicvp, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    // The cart view is stored as a plain View without a cast, since the dialog only changes its
    // visibility and passes it to the animator.
    view = finder.findRequiredView(source, R.id.rl_shop_car, "field 'rl_shop_car' and method 'onShoppingCartClick'");
    target.rl_shop_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onShoppingCartClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mTvCount = null;
    target.container = null;
    target.rl_shop_car = null;
  }
}
