/*
 * Binds the waiting-for-receipt fragment. The red-bag button is both stored in mBtnRedBag and
 * wired to onClick. Three more buttons are wired to onClick without fields, each through a
 * debouncing listener. unbind clears only mBtnRedBag.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderWaitForReceiveFragment$$ViewBinder<T extends OrderWaitForReceiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The red-bag view is cast to TextView, so the layout element with this id must be a TextView
    // or castView fails.
    view = (View) finder.findRequiredView(source, R.id.btn_send_red_bag, "field 'mBtnRedBag' and method 'onClick'");
    target.mBtnRedBag = (TextView) finder.castView(view, R.id.btn_send_red_bag, "field 'mBtnRedBag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_another_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_reject_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_fasten_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Listeners stay attached to the views; only the stored field is released.
   */
  @Override public void unbind(T target) {
    target.mBtnRedBag = null;
  }
}
