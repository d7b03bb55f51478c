/*
 * Connects the views of the activity header row to the fields of
 * ShoppingCartEditAdapter.ActHeaderViewHolder and sends clicks on three of its text views to that
 * holder's onViewClicked. bind looks up each required view by id in the holder's item view, casts
 * it to the field's declared type and stores it. unbind clears the same five fields.
 * ActHeaderViewHolder's constructor starts this binding through ButterKnife.bind.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ShoppingCartEditAdapter$ActHeaderViewHolder$$ViewBinder<T extends ShoppingCartEditAdapter.ActHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_activity_icon, "field 'ivActivityIcon'");
        target.ivActivityIcon = finder.castView(view, R.id.iv_activity_icon, "field 'ivActivityIcon'");
        view = finder.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityName'");
        target.tvActivityName = finder.castView(view, R.id.tv_activity_title, "field 'tvActivityName'");
        view = finder.findRequiredView(source, R.id.tv_activity_present_selected, "field 'tvActivityPresentSelected' and method 'onViewClicked'");
        target.tvActivityPresentSelected = finder.castView(view, R.id.tv_activity_present_selected, "field 'tvActivityPresentSelected'");
        // All three clickable views share one handler, and onViewClicked tells them apart by view
        // id, so each id wired here needs a matching case there. The debouncing listener drops a
        // click that comes too soon after the one before, so a quick double tap opens only one
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are cleared; the click listeners stay attached to the
        // views.
        target.ivActivityIcon = null;
        target.tvActivityName = null;
        target.tvActivityPresentSelected = null;
        target.tvSelectMoreActGoods = null;
        target.tvToSelectPresent = null;
    }
}
