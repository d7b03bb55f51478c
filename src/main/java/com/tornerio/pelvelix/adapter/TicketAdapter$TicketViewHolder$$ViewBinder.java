/*
 * Fills the ticket row holder's amount, condition, expiry and source text views from the row view
 * by id. unbind clears the same four fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class TicketAdapter$TicketViewHolder$$ViewBinder<T extends TicketAdapter.TicketViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is missing from the ticket layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_use_money, "field 'tvUseMoney'");
    target.tvUseMoney = finder.castView(view, R.id.tv_use_money, "field 'tvUseMoney'");
    view = finder.findRequiredView(source, R.id.tv_full_minus, "field 'tvFullMinus'");
    target.tvFullMinus = finder.castView(view, R.id.tv_full_minus, "field 'tvFullMinus'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_red_bag_way, "field 'tvWay'");
    target.tvWay = finder.castView(view, R.id.tv_red_bag_way, "field 'tvWay'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvUseMoney = null;
    target.tvFullMinus = null;
    target.tvUseTime = null;
    target.tvWay = null;
  }
}
