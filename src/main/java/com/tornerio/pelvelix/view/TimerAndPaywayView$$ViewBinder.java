/*
 * Generated ButterKnife binder that fills the view's four widget fields from the inflated layout
 * and routes taps on two rows to its onViewClicked. bind must run after the layout is inflated.
 * unbind clears only the fields and leaves the click listeners attached to the views.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class TimerAndPaywayView$$ViewBinder<T extends com.tornerio.pelvelix.view.TimerAndPaywayView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted description, if the id is absent, so every id
    // bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_cod, "field 'tvCod'");
    target.tvCod = finder.castView(view, R.id.tv_cod, "field 'tvCod'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.rl_time_select, "method 'onViewClicked'");
    // Both rows share one handler, which tells them apart by view id; the debouncing listener
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_way, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvPayWay = null;
    target.tvCod = null;
    target.line = null;
  }
}
