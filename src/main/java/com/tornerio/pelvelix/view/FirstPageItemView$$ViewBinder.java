/*
 * Binds a FirstPageItemView's title TextView and RecyclerView from the ids tv_item_block_name and
 * recycler_view_item_list in the source view, and sets both back to null on unbind. Both lookups
 * use findRequiredView, so the layout must contain both ids or bind fails.
 */
package com.tornerio.pelvelix.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class FirstPageItemView$$ViewBinder<T extends FirstPageItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_block_name, "field 'tvTitle'"), R.id.tv_item_block_name, "field 'tvTitle'");
        target.rcView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_item_list, "field 'rcView'"), R.id.recycler_view_item_list, "field 'rcView'");
    }

    public void unbind(T target) {
        target.tvTitle = null;
        target.rcView = null;
    }
}
