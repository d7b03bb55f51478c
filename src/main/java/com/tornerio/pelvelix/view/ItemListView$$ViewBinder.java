/*
 * Connects an ItemListView to its inflated layout through ButterKnife. bind looks up the
 * horizontal list and the title by id and stores them in the target's fields. It also sends
 * debounced clicks on the "more" row to target.onViewClicked(). unbind clears the two fields, but
 * the click listener stays on the view.
 */
package com.tornerio.pelvelix.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ItemListView$$ViewBinder<T extends ItemListView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRcyView = finder.castView((View) finder.findRequiredView(source, R.id.rcy_item_list, "field 'mRcyView'"), R.id.rcy_item_list, "field 'mRcyView'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        ((View) finder.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRcyView = null;
        target.tvTitle = null;
    }
}
