/*
 * Stores the red envelope dialog's list, background image and counter text on it. Debounced taps
 * on both the close icon and the query button go to the one onViewClicked handler, which tells
 * them apart by view id. unbind nulls the three stored views.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class RedEnvelopesDialog$$ViewBinder<T extends RedEnvelopesDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the layout has no view with that
    // id.
    view = finder.findRequiredView(source, R.id.rcy_red_bag, "field 'rcyRedBag'");
    target.rcyRedBag = finder.castView(view, R.id.rcy_red_bag, "field 'rcyRedBag'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_red_bag_counter, "field 'tvRedBagCounter'");
    target.tvRedBagCounter = finder.castView(view, R.id.tv_red_bag_counter, "field 'tvRedBagCounter'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_query_red_bag, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rcyRedBag = null;
    target.ivBg = null;
    target.tvRedBagCounter = null;
  }
}
