/*
 * Looks up the RecyclerView with id rcv in the given source and stores it in the activity's mRcv
 * field; unbind clears that field again.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ActivityDetailActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {


    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
        target.mRcv = finder.castView(view, R.id.rcv, "field 'mRcv'");
    }

    public void unbind(T target) {
        target.mRcv = null;
    }
}
