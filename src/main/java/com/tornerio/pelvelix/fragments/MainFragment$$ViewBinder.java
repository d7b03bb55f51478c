/*
 * Binds views from a MainFragment layout into the fragment's package-private fields and routes two
 * clicks to its handlers through ButterKnife's finder. bind must run before the fragment touches
 * those fields, and unbind sets them back to null.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A required lookup fails, reporting the quoted field name, if the id is absent from the
        // source view.
        target.mPullToFresh = (PullToRefreshRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.pull_to_refresh_listView, "field 'mPullToFresh'"), R.id.pull_to_refresh_listView, "field 'mPullToFresh'");
        target.mLLLoadFail = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_load_fail, "field 'mLLLoadFail'"), R.id.ll_load_fail, "field 'mLLLoadFail'");
        target.statusBarView = (View)finder.findRequiredView(source, R.id.view_main_fragment_status_bar, "field 'statusBarView'");
        View view;
        // One lookup serves both the field and the click handler, so the description names both.
        view = (View)finder.findRequiredView(source, R.id.ll_search_bar, "field 'searchBar' and method 'onSearchBarClick'");
        target.searchBar = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchBarClick();
            }
        });
        target.searchBox = (View)finder.findRequiredView(source, R.id.ll_search_box, "field 'searchBox'");
        // The reload view is not kept in a field; only its listener ties it to onReload.
        view = (View)finder.findRequiredView(source, R.id.tv_reload, "method 'onReload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReload();
            }
        });
    }

    /**
     * Only the five fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.mPullToFresh = null;
        target.mLLLoadFail = null;
        target.statusBarView = null;
        target.searchBar = null;
        target.searchBox = null;
    }
}
