/*
 * Binds the history screen's RecyclerView to RedBagHistoryActivity.mRcv through ButterKnife and
 * clears the field on unbind; the id is the same one RedBagActivity's binder uses.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class RedBagHistoryActivity$$ViewBinder<T extends RedBagHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131558535, "field 'mRcv'");
        target.mRcv = (RecyclerView) finder.castView(view, 2131558535, "field 'mRcv'");
    }

    @Override
    public void unbind(T target) {
        target.mRcv = null;
    }
}
