/*
 * Copies the coupon card's text views and its container view from an inflated layout into the
 * package-private fields of a RedBagView, and clears them again on unbind. Each lookup is
 * required, so a layout lacking any of these ids makes bind fail instead of leaving a field null.
 * The TextView casts likewise fail when an id points at a view of another type.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class RedBagView$$ViewBinder<T extends RedBagView> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvRedBagValue = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_red_bag_value, "field 'tvRedBagValue'"), R.id.tv_red_bag_value, "field 'tvRedBagValue'"));
    target.tvRedBagType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_red_bag_type, "field 'tvRedBagType'"), R.id.tv_red_bag_type, "field 'tvRedBagType'"));
    target.tvRedBagLimit = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_red_bag_limit, "field 'tvRedBagLimit'"), R.id.tv_red_bag_limit, "field 'tvRedBagLimit'"));
    target.tvRedBagValidTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_red_bag_valid_time, "field 'tvRedBagValidTime'"), R.id.tv_red_bag_valid_time, "field 'tvRedBagValidTime'"));
    target.tvValueSign = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_value_sign, "field 'tvValueSign'"), R.id.tv_value_sign, "field 'tvValueSign'"));
    target.tvRedBagRemark = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_red_bag_remark, "field 'tvRedBagRemark'"), R.id.tv_red_bag_remark, "field 'tvRedBagRemark'"));
    // The cannot-use container is kept as a plain View, so it is looked up without a cast and any
    // view type is accepted.
    target.cantUseContainer = ((View)finder.findRequiredView(source, R.id.ll_cant_use_container, "field 'cantUseContainer'"));
    target.tvCantUseReason = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cant_use_reason, "field 'tvCantUseReason'"), R.id.tv_cant_use_reason, "field 'tvCantUseReason'"));
  }
  
  /**
   * Nulls every bound field so the target no longer holds these child views after unbinding.
   */
  public void unbind(T target) {
    target.tvRedBagValue = null;
    target.tvRedBagType = null;
    target.tvRedBagLimit = null;
    target.tvRedBagValidTime = null;
    target.tvValueSign = null;
    target.tvRedBagRemark = null;
    target.cantUseContainer = null;
    target.tvCantUseReason = null;
  }
}
