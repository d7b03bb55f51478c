/*
 * Binds the activity-header row by looking up each view by resource id inside source and storing
 * it in an ActHeaderViewHolder field, with ButterKnife's Finder doing the lookup. Four of the
 * views are also wired to the holder's onViewClicked method, which branches on the clicked view's
 * id. bind must run before the holder reads these fields, and unbind clears the seven fields again
 * afterwards.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ShoppingCartAdapter$ActHeaderViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ActHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type. The quoted description names
    // the field in the error reported when the view is missing or has the wrong type.
    target.ivActivityIcon = finder.castView(finder.<View>findRequiredView(source, R.id.iv_activity_icon, "field 'ivActivityIcon'"), R.id.iv_activity_icon, "field 'ivActivityIcon'");
    target.tvActivityName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityName'"), R.id.tv_activity_title, "field 'tvActivityName'");
    // One lookup serves two purposes here: the same view is cast into the field and also receives
    // the click listener.
    view = finder.findRequiredView(source, R.id.tv_activity_present_selected, "field 'tvActivityPresentSelected' and method 'onViewClicked'");
    target.tvActivityPresentSelected = finder.castView(view, R.id.tv_activity_present_selected, "field 'tvActivityPresentSelected'");
    // ButterKnife's DebouncingOnClickListener forwards a click to doClick and ignores rapid repeat
    // clicks that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the four listeners passes the clicked view itself, so onViewClicked can tell the
        // sources apart by id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_more_act_goods, "field 'tvSelectMoreActGoods' and method 'onViewClicked'");
    target.tvSelectMoreActGoods = finder.castView(view, R.id.tv_select_more_act_goods, "field 'tvSelectMoreActGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_select_present, "field 'tvToSelectPresent' and method 'onViewClicked'");
    target.tvToSelectPresent = finder.castView(view, R.id.tv_to_select_present, "field 'tvToSelectPresent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both containers are stored as plain View fields, so they need no cast.
    target.singleActContainer = finder.findRequiredView(source, R.id.ll_single_act_container, "field 'singleActContainer'");
    target.twoMoreActContainer = finder.findRequiredView(source, R.id.ll_two_more_act_container, "field 'twoMoreActContainer'");
    // No field keeps this view; it only gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_to_see_more_activity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.ivActivityIcon = null;
    target.tvActivityName = null;
    target.tvActivityPresentSelected = null;
    target.tvSelectMoreActGoods = null;
    target.tvToSelectPresent = null;
    target.singleActContainer = null;
    target.twoMoreActContainer = null;
  }
}
