/*
 * Binds the reason checkbox of one reject-reason row and routes its clicks, through a debounced
 * listener, to the holder's onSelect. unbind nulls the field but leaves the listener on the view.
 * The id and field name must match item_reject_reason and RejectReasonHolder.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class RejectReasonAdapter$RejectReasonHolder$$ViewBinder<T extends RejectReasonAdapter.RejectReasonHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.cb_reason, "field 'mCbReason' and method 'onSelect'");
        target.mCbReason = (CheckBox) finder.castView(view, R.id.cb_reason, "field 'mCbReason'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSelect();
            }
        });
    }

    public void unbind(T t) {
        t.mCbReason = null;
    }
}
