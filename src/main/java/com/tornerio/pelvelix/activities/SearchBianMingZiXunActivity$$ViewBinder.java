/*
 * Looks up the back and right title views of a SearchBianMingZiXunActivity by id and casts them to
 * RelativeLayout; unbind sets both to null. No click listeners are attached here.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class SearchBianMingZiXunActivity$$ViewBinder<T extends SearchBianMingZiXunActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // This fails if the layout has no view with this id.
        target.rl_back = finder.castView(
                finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'"),
                R.id.rl_back, "field 'rl_back'");
        target.rl_right = finder.castView(
                finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'"),
                R.id.rl_right, "field 'rl_right'");
    }

    @Override
    public void unbind(T target) {
        target.rl_back = null;
        target.rl_right = null;
    }
}
