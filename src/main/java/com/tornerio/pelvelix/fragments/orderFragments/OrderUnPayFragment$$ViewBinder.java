/*
 * Binds the unpaid-order fragment's views and click handlers from a root view. bind finds each id
 * with findRequiredView and stores four of the views in the target's fields. It wires the cancel
 * and pay buttons to onClick and the contact and reorder buttons to onViewClicked, each through a
 * debouncing listener. unbind clears only the four view fields; the listeners stay set on the
 * views.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderUnPayFragment$$ViewBinder<T extends OrderUnPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id bound here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.tv_time_remain_to_pay, "field 'tvTimeRemainToPay'");
    target.tvTimeRemainToPay = (TextView) finder.castView(view, R.id.tv_time_remain_to_pay, "field 'tvTimeRemainToPay'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.ll_cancle, "field 'llCancle'");
    target.llCancle = (LinearLayout) finder.castView(view, R.id.ll_cancle, "field 'llCancle'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay'");
    target.llNoPay = (LinearLayout) finder.castView(view, R.id.ll_no_pay, "field 'llNoPay'");
    // The cancel and pay buttons are not kept as fields. Each one gets a DebouncingOnClickListener
    // that forwards to target.onClick, so rapid repeat taps are dropped before they reach it.
    view = (View) finder.findRequiredView(source, R.id.btn_cancle_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_to_pay_now, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_contact_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_to_again_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The fragment reaches this through ButterKnife.unbind in onDestroyView, after which the four
   * fields read null.
   */
  @Override public void unbind(T target) {
    target.tvTimeRemainToPay = null;
    target.tvStatus = null;
    target.llCancle = null;
    target.llNoPay = null;
  }
}
