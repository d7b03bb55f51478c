/*
 * Connects a MessageDiscountHolder to its row layout. bind looks up four views by id, stores them
 * in the holder's fields and attaches click handlers that call toMyHome and toRedBag. unbind
 * clears the four fields. Each lookup uses findRequiredView, so a layout without one of these ids
 * fails during bind rather than leaving a field null.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class MessageDiscountAdapter$MessageDiscountHolder$$ViewBinder<T extends MessageDiscountAdapter.MessageDiscountHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg_discount, "field 'tvDiscountContent'");
    target.tvDiscountContent = finder.castView(view, R.id.tv_msg_discount, "field 'tvDiscountContent'");
    view = finder.findRequiredView(source, R.id.tv_discount_time, "field 'tvDiscountTime'");
    target.tvDiscountTime = finder.castView(view, R.id.tv_discount_time, "field 'tvDiscountTime'");
    // The same view serves both as the tvDiscountToHome field and as the click target for
    // toMyHome, so the listener below attaches to the view just found.
    view = finder.findRequiredView(source, R.id.tv_discount_to_home, "field 'tvDiscountToHome' and method 'toMyHome'");
    target.tvDiscountToHome = finder.castView(view, R.id.tv_discount_to_home, "field 'tvDiscountToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.toMyHome();
      }
    });
    view = finder.findRequiredView(source, R.id.img_circle, "field 'imgCircle'");
    target.imgCircle = finder.castView(view, R.id.img_circle, "field 'imgCircle'");
    // This container is looked up only for its click handler; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_msg_discount, "method 'toRedBag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.toRedBag();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvDiscountContent = null;
    target.tvDiscountTime = null;
    target.tvDiscountToHome = null;
    target.imgCircle = null;
  }
}
