/*
 * Binds TicketRuleDialog's close icon to onCloseClick() through a debounced listener. No view is
 * stored in a field, so unbind has nothing to clear. The layout must contain iv_close, or binding
 * fails.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class TicketRuleDialog$$ViewBinder<T extends TicketRuleDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
