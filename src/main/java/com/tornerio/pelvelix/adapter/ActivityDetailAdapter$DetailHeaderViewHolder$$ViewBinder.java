/*
 * Wires the header row of the activity detail list by finding the background image and store-name
 * views in the source and storing them on DetailHeaderViewHolder; unbind nulls both.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ActivityDetailAdapter$DetailHeaderViewHolder$$ViewBinder<T extends ActivityDetailAdapter.DetailHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups are required, so a header layout missing either id fails here instead of
        // leaving a null field for onBindViewHolder to use.
        view = (View) finder.findRequiredView(source, R.id.iv_back_ground_img, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back_ground_img, "field 'mIvBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_store_name, "field 'mStoreName'");
        target.mStoreName = finder.castView(view, R.id.tv_store_name, "field 'mStoreName'");
      
    }

    @Override public void unbind(T target) {
        target.mIvBack = null;
        target.mStoreName = null;
      
    }
}
