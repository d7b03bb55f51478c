/*
 * bind finds R.id.tv_version in source and assigns it to mTvVersion; findRequiredView fails when
 * that view is absent. unbind clears the field.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mTvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
    }

    @Override
    public void unbind(T target) {
        target.mTvVersion = null;
    }
}
