/*
 * Binds OrderCancelFragment's layout. The cancel-reason text is stored in tvCancelReason, and the
 * contact-service and another-order buttons get debounced listeners that forward to
 * target.onClick. unbind clears only tvCancelReason.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderCancelFragment$$ViewBinder<T extends OrderCancelFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Binding fails at once with the quoted description if the layout lacks tv_cancel_reason
        // or that view is not a TextView.
        target.tvCancelReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel_reason, "field 'tvCancelReason'"), R.id.tv_cancel_reason, "field 'tvCancelReason'");
        ((View) finder.findRequiredView(source, R.id.btn_contact_service, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_another_order, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvCancelReason = null;
    }
}
