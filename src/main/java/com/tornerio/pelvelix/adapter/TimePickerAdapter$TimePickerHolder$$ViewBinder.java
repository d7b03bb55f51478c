/*
 * Connects a TimePickerHolder to its layout: bind looks up the required tv_time view inside the
 * item view, casts it and stores it in mTvTime, and unbind sets that field back to null so the
 * holder keeps no view reference.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class TimePickerAdapter$TimePickerHolder$$ViewBinder<T extends TimePickerAdapter.TimePickerHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field \'mTvTime\'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field \'mTvTime\'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTime = null;
    }
}
