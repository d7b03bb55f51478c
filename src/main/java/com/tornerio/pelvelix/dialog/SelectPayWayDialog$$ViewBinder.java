/*
 * Connects SelectPayWayDialog's layout to the dialog. It looks up the three payment radio buttons
 * in the bound source and stores only the cash-on-delivery one in rbCod. Clicks on all three go to
 * the single onViewClicked handler, which tells them apart by view id. unbind clears only rbCod,
 * because it is the only field written.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SelectPayWayDialog$$ViewBinder<T extends SelectPayWayDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, so the dialog_select_pay_way layout must
        // contain all three ids or binding fails.
        view = finder.findRequiredView(source, R.id.rb_cod, "field 'rbCod' and method 'onViewClicked'");
        target.rbCod = finder.castView(view, R.id.rb_cod, "field 'rbCod'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_weixin, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_alipay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rbCod = null;
    }
}
