/*
 * Binds the view with id rcy_message into MessageDiscountActivity.rcyMessage, casting it to
 * RecyclerView and throwing if the layout lacks it; unbind sets the field back to null.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class MessageDiscountActivity$$ViewBinder<T extends MessageDiscountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rcyMessage = finder.castView((View) finder.findRequiredView(source, R.id.rcy_message, "field 'rcyMessage'"), R.id.rcy_message, "field 'rcyMessage'");

    }

    @Override
    public void unbind(T target) {
        target.rcyMessage = null;

    }
}
