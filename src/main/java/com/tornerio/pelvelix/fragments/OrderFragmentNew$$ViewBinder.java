/*
 * Binds OrderFragmentNew's pull-to-refresh list, progress bar and empty-order view, and routes
 * taps on btn_have_a_look to OnHaveLookClick through a debounced listener. unbind clears the three
 * fields; the button has no field to clear, since it is bound only for its click.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

@SuppressWarnings("unchecked")
public class OrderFragmentNew$$ViewBinder<T extends OrderFragmentNew> implements ButterKnife.ViewBinder<T> {
    public void unbind(T ofn) {
        ofn.pullToRefreshRecyclerView = null;
        ofn.progressBar = null;
        ofn.mViewNoOrder = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.pullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcy_order, "field 'pullToRefreshRecyclerView'"), R.id.rcy_order, "field 'pullToRefreshRecyclerView'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        // No castView here because the field's type is plain View.
        target.mViewNoOrder = (View) finder.findRequiredView(source, R.id.rl_no_order, "field 'mViewNoOrder'");
        ((View) finder.findRequiredView(source, R.id.btn_have_a_look, "method 'OnHaveLookClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.OnHaveLookClick();
            }
        });
    }
}
