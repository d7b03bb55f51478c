/*
 * Connects the five text views of a gift or exchange row to ShoppingCarAdapter.PresentViewHolder
 * and clears them in unbind. No click listener is attached, so present rows are display-only and a
 * missing view id fails at bind time.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ShoppingCarAdapter$PresentViewHolder$$ViewBinder<T extends ShoppingCarAdapter.PresentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is not final here because no listener captures it.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvItemName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'"), R.id.tv_item_name, "field 'tvItemName'"));
    target.tvItemSize = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_size, "field 'tvItemSize'"), R.id.tv_item_size, "field 'tvItemSize'"));
    target.tvItemCount = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_count, "field 'tvItemCount'"), R.id.tv_item_count, "field 'tvItemCount'"));
    target.tvItemPrice = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'"), R.id.tv_item_price, "field 'tvItemPrice'"));
    target.tvFlag = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_present_flag, "field 'tvFlag'"), R.id.tv_present_flag, "field 'tvFlag'"));
  }

  /**
   * After this call, any access to these fields before a new bind sees null.
   */
  public void unbind(T target) {
    target.tvItemName = null;
    target.tvItemSize = null;
    target.tvItemCount = null;
    target.tvItemPrice = null;
    target.tvFlag = null;
  }
}
