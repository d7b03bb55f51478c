/*
 * Connects a cart item row to ShoppingCarAdapter.ShoppingViewHolder: its title, spec, count and
 * price text views, its add and reduce image buttons, and a divider view. The add and reduce
 * buttons get debounced click listeners that call onAddClick and onReduceClick on the holder.
 * unbind clears all seven fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ShoppingCarAdapter$ShoppingViewHolder$$ViewBinder<T extends ShoppingCarAdapter.ShoppingViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.tvSpec = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'"), R.id.tv_spec, "field 'tvSpec'"));
    // One lookup serves both the ivAdd field and its click listener.
    View view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onAddClick'");
    target.ivAdd = ((ImageView) finder.castView((View) view, R.id.iv_add, "field 'ivAdd'"));
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
          target.onAddClick();
      }});
    
    target.tvCount = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'"));
    // The local view variable is reused for the reduce button, so each listener is attached right
    // after its own lookup.
    view = (View) finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onReduceClick'");
    target.ivReduce = ((ImageView) finder.castView((View) view, R.id.iv_reduce, "field 'ivReduce'"));
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
          target.onReduceClick();
      }});
    
    target.tv_price = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'"));
    // The divider is kept as a plain View with no cast, since only its visibility is changed.
    target.line = ((View) finder.findRequiredView(source, R.id.view_line, "field 'line'"));
  }

  public void unbind(T target) {
    target.tvTitle = null;
    target.tvSpec = null;
    target.ivAdd = null;
    target.tvCount = null;
    target.ivReduce = null;
    target.tv_price = null;
    target.line = null;
  }
}
