/*
 * Binds ContactServiceDialog's list view into its mRcv field and routes debounced clicks on the
 * close icon to onCloseClick.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ContactServiceDialog$$ViewBinder<T extends ContactServiceDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
        // initViews reads mRcv to attach the layout manager and adapter, so this assignment has to
        // happen before that method runs.
        target.mRcv = finder.castView(view, R.id.rcv, "field 'mRcv'");
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Drops the reference to the list view on unbind.
        target.mRcv = null;
    }
}
