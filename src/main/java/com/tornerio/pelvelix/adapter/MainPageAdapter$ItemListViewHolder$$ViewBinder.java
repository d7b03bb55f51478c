/*
 * Binds an ItemListViewHolder's block-title TitleView, its nested RecyclerView and its title
 * container to views found by id in the source. Binding throws if any view is missing or of the
 * wrong type, and unbind nulls all three fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class MainPageAdapter$ItemListViewHolder$$ViewBinder<T extends MainPageAdapter.ItemListViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_block_name, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_item_block_name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_item_list, "field 'rcView'");
    target.rcView = finder.castView(view, R.id.recycler_view_item_list, "field 'rcView'");
    // titleView is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.rl_topic_title, "field 'titleView'");
    target.titleView = view;
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rcView = null;
    target.titleView = null;
  }
}
