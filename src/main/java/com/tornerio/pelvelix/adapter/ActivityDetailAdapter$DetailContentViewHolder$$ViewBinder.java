/*
 * Binds the single nested RecyclerView of a content row to DetailContentViewHolder.mRcv by looking
 * up R.id.rcv in the given source, and clears the field again on unbind.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ActivityDetailAdapter$DetailContentViewHolder$$ViewBinder<T extends ActivityDetailAdapter.DetailContentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names the field in that failure.
        view = (View) finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
        target.mRcv = finder.castView(view, R.id.rcv, "field 'mRcv'");

    }

    @Override
    public void unbind(T target) {
        target.mRcv = null;

    }
}
