/*
 * ButterKnife binder for ExpandableView: bind finds the title TextView, the arrow ImageView and
 * the divider line in the inflated layout, and sets a debouncing click listener on the arrow that
 * calls the view's onClick to toggle the section. unbind nulls the three fields but leaves the
 * click listener on the arrow view.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ExpandableView$$ViewBinder<T extends ExpandableView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvExpandableTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expandable_title, "field 'tvExpandableTitle'"), R.id.tv_expandable_title, "field 'tvExpandableTitle'"));
        View view = (View) finder.findRequiredView(source, R.id.cb_pull_drop, "field 'cbPullDrop' and method 'onClick'");
        target.cbPullDrop = ((ImageView) finder.castView(view, R.id.cb_pull_drop, "field 'cbPullDrop'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.line = ((View) finder.findRequiredView(source, R.id.line, "field 'line'"));
    }

    @Override
    public void unbind(T target) {
        target.tvExpandableTitle = null;
        target.cbPullDrop = null;
        target.line = null;
    }
}
