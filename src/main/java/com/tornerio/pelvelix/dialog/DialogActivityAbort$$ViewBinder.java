/*
 * Stores number_view from DialogActivityAbort's layout in its numberView field and clears that
 * field on unbind; no click listeners are attached.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class DialogActivityAbort$$ViewBinder<T extends DialogActivityAbort> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.number_view, "field 'numberView'");
        target.numberView = finder.castView(view, R.id.number_view, "field 'numberView'");
    }

    @Override
    public void unbind(T target) {
        target.numberView = null;
    }
}
