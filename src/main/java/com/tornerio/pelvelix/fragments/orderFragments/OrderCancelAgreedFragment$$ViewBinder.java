/*
 * Binds OrderCancelAgreedFragment's layout. The status-info text is stored in mTvStatusInfo. The
 * contact-service, reject, fasten and order-again buttons each get a debounced listener that
 * forwards to target.onClick. Every lookup is required, so the layout must contain all five ids,
 * and unbind nulls only mTvStatusInfo.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderCancelAgreedFragment$$ViewBinder<T extends OrderCancelAgreedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This must be assigned before the fragment's onViewCreate runs, because that method
        // writes the order's status text into it.
        target.mTvStatusInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status_info, "field 'mTvStatusInfo'"), R.id.tv_status_info, "field 'mTvStatusInfo'");
        ((View) finder.findRequiredView(source, R.id.btn_contact_service, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_reject_order, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Buttons without a matching field are looked up only to attach the listener, and no
            // reference to them is kept.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_fasten_order, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_to_again_order, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvStatusInfo = null;
    }
}
