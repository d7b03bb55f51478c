/*
 * Connects CodAndWeixinDialog to its layout. It stores the two order text views in the dialog's
 * fields and routes clicks on both the cancel and OK views to the single onViewClicked method,
 * which tells them apart by view id.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CodAndWeixinDialog$$ViewBinder<T extends CodAndWeixinDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_one, "field 'tvOrderOne'");
        // castView returns the found view cast to the field's type.
        target.tvOrderOne = finder.castView(view, R.id.tv_order_one, "field 'tvOrderOne'");
        view = finder.findRequiredView(source, R.id.tv_order_two, "field 'tvOrderTwo'");
        target.tvOrderTwo = finder.castView(view, R.id.tv_order_two, "field 'tvOrderTwo'");
        view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the stored text views so the dialog no longer holds them; the click listeners set in
     * bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderOne = null;
        target.tvOrderTwo = null;
    }
}
