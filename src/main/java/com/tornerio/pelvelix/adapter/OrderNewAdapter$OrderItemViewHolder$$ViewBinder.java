/*
 * Attaches Butter Knife bindings to an OrderNewAdapter.OrderItemViewHolder. bind stores five views
 * in the holder's fields. It also sets debounced click listeners on the detail and another-order
 * views, which call the holder's onClick and onAnotherOrderClick. unbind clears only the five
 * stored fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderNewAdapter$OrderItemViewHolder$$ViewBinder<T extends OrderNewAdapter.OrderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_order_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.ll_order_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_order_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_order_item_count, "field 'mTvItemCount'");
    target.mTvItemCount = finder.castView(view, R.id.tv_order_item_count, "field 'mTvItemCount'");
    view = finder.findRequiredView(source, R.id.tv_order_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_order_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_stratus, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.tv_order_stratus, "field 'mTvOrderStatus'");
    // The clickable view is looked up only to attach a listener and is never stored. The quoted
    // string names the method in the error raised if the ID is missing.
    view = finder.findRequiredView(source, R.id.tv_order_detail, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks that arrive while a click is still being
    // handled, which guards against, for example, opening the detail screen twice from a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_another_order, "method 'onAnotherOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onAnotherOrderClick();
      }
    });
  }

  /**
   * The two clickable views have no fields, so their listeners stay attached after unbind.
   */
  @Override public void unbind(T target) {
    target.mContent = null;
    target.mTvTime = null;
    target.mTvItemCount = null;
    target.mTvTotalPrice = null;
    target.mTvOrderStatus = null;
  }
}
