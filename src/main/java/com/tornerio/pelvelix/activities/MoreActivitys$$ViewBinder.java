/*
 * Binds the view with id ll_more_activity_container into MoreActivitys.mViewGroup and throws if it
 * is missing. The split string literal joins into the same field description used for the cast.
 * unbind clears the field.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class MoreActivitys$$ViewBinder<T extends MoreActivitys> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mViewGroup = finder.castView((View) finder.findRequiredView(source, R.id.ll_more_activity_container, "field " + "'mViewGroup'"),R.id.ll_more_activity_container, "field 'mViewGroup'");

    }

    @Override
    public void unbind(T target) {
        target.mViewGroup = null;


    }
}
