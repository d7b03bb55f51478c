/*
 * Binds RedBagActivity's recycler view and its empty-state layout to the activity's
 * package-private fields with ButterKnife, and clears both fields again in unbind.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class RedBagActivity$$ViewBinder<T extends RedBagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a layout change that drops a view shows up at bind time.
        view = (View) finder.findRequiredView(source, 2131558535, "field 'mRcv'");
        target.mRcv = (RecyclerView) finder.castView(view, 2131558535, "field 'mRcv'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_red_bag, "field 'mLLNoData'");
        target.mLLNoData = (LinearLayout) finder.castView(view, R.id.ll_no_red_bag, "field 'mLLNoData'");
    }

    @Override
    public void unbind(T target) {
        target.mRcv = null;
        target.mLLNoData = null;
    }
}
