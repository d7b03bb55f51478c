/*
 * Wires RedBagDialog's views once its layout is inflated. bind finds the close icon, the red-bag
 * text and the list by id and stores them in the dialog's package-private fields. Taps on the
 * close icon go to close() and taps on the red-bag text go to redBag(). unbind clears the three
 * fields but leaves the listeners on the views. findRequiredView fails, with the given description
 * in its message, if the layout lacks any of the three ids.
 */
package com.tornerio.pelvelix.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class RedBagDialog$$ViewBinder<T extends RedBagDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'close'");
        target.imgClose = (ImageView) finder.castView(view, R.id.img_close, "field 'imgClose'");
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has
        // been handled, so a double tap calls close() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_red_bag, "field 'tvUseMoney' and method 'redBag'");
        target.tvUseMoney = (TextView) finder.castView(view, R.id.tv_red_bag, "field 'tvUseMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.redBag();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rcy_red_bag, "field 'mRecycleView'");
        target.mRecycleView = (RecyclerView) finder.castView(view, R.id.rcy_red_bag, "field 'mRecycleView'");
    }

    @Override
    public void unbind(T target) {
        target.imgClose = null;
        target.tvUseMoney = null;
        target.mRecycleView = null;
    }
}
