/*
 * Connects OrderApplyReturnOrderFragment's layout views to its fields and its click handler. bind
 * stores the two status texts and the reject and fasten buttons in the target. It routes taps on
 * those two buttons, and on the contact-service and order-again buttons, to the one
 * target.onClick, which tells them apart by view id. unbind clears only the four fields, and the
 * listeners stay on the views.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderApplyReturnOrderFragment$$ViewBinder<T extends OrderApplyReturnOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error quoting the description string when the id is
        // absent from the layout. castView fails in the same way when the view is not a TextView,
        // so a layout mismatch shows up at bind time rather than as a later null.
        target.mTvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatusInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status_info, "field 'mTvStatusInfo'"), R.id.tv_status_info, "field 'mTvStatusInfo'");
        // The view is looked up once and then serves both as the stored field and as the click
        // source.
        View view = (View) finder.findRequiredView(source, R.id.btn_reject_order, "field 'btnRejectOrder' and method 'onClick'");
        target.btnRejectOrder = (TextView) finder.castView(view, R.id.btn_reject_order, "field 'btnRejectOrder'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_fasten_order, "field 'btnFastenOrder' and method 'onClick'");
        target.btnFastenOrder = (TextView) finder.castView(view, R.id.btn_fasten_order, "field 'btnFastenOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_contact_service, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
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
        target.mTvStatus = null;
        target.mTvStatusInfo = null;
        target.btnRejectOrder = null;
        target.btnFastenOrder = null;
    }
}
