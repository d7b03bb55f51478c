/*
 * Looks up the rules text view of the footer row and assigns it to DetailRuleViewHolder.mTvRule,
 * which onBindViewHolder later fills with the topic's rules; unbind drops the reference.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ActivityDetailAdapter$DetailRuleViewHolder$$ViewBinder<T extends ActivityDetailAdapter.DetailRuleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_rule_content, "field 'mTvRule'");
        target.mTvRule = finder.castView(view, R.id.tv_rule_content, "field 'mTvRule'");

    }

    @Override public void unbind(T target) {
        target.mTvRule = null;

    }
}
