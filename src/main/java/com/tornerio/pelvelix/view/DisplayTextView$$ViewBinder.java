/*
 * ButterKnife binder for DisplayTextView: bind takes the two copies of the scrolling text, the
 * action label and the action container from the inflated layout and stores them in the view.
 * unbind sets all four fields to null. The container is kept as a plain View, so castView is used
 * only for the three TextViews.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class DisplayTextView$$ViewBinder<T extends DisplayTextView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvDisplayText1 = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_display_text1, "field 'tvDisplayText1'"), R.id.tv_display_text1, "field 'tvDisplayText1'"));
        target.tvDisplayText2 = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_display_text2, "field 'tvDisplayText2'"), R.id.tv_display_text2, "field 'tvDisplayText2'"));
        target.tvAction = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'"), R.id.tv_action, "field 'tvAction'"));
        target.actionContainer = ((View) finder.findRequiredView(source, R.id.ll_action_btn, "field 'actionContainer'"));
    }

    @Override
    public void unbind(T target) {
        target.tvDisplayText1 = null;
        target.tvDisplayText2 = null;
        target.tvAction = null;
        target.actionContainer = null;
    }
}
