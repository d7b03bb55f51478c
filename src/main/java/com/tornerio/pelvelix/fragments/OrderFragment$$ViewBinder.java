/*
 * Binds OrderFragment's view fields and its reload click handler from a layout source through
 * ButterKnife's Finder, and clears those fields again in unbind. bind must run before the fragment
 * reads these fields. After unbind they are null, which is why OrderFragment null-checks them
 * before use.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, so every required field is non-null once
        // bind returns; castView converts the found view to the field's declared type.
        target.mPullToFresh = finder.castView((View) finder.findRequiredView(source, R.id.pull_to_refresh_recycleView, "field 'mPullToFresh'"), R.id.pull_to_refresh_recycleView, "field 'mPullToFresh'");

        target.llNoOrder = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder'"), R.id.ll_no_order, "field 'llNoOrder'");

        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        // toolBar is declared as a plain View, so no cast is needed.
        target.toolBar = (View) finder.findRequiredView(source, R.id.rl_status_bar, "field 'toolBar'");

        target.mLLLoadFail = finder.castView((View) finder.findRequiredView(source, R.id.ll_load_fail, "field 'mLLLoadFail'"), R.id.ll_load_fail, "field 'mLLLoadFail'");

        // Optional: the field stays null if the layout lacks this id, and then initViews takes its
        // 45dp toolbar branch.
        target.viewMainFragmentStatusBar = finder.findOptionalView(source, R.id.view_main_fragment_status_bar, null);
        View view;
        // The reload view is not stored; only its click handler is kept, and the debouncing
        // listener suppresses repeated clicks in quick succession.
        view = (View) finder.findRequiredView(source, R.id.tv_reload, "method 'onReload'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onReload();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is reset here so the fragment keeps no references to views
        // after unbinding.
        target.mPullToFresh = null;
        target.llNoOrder = null;
        target.llContent = null;
        target.toolBar = null;
        target.mLLLoadFail = null;
        target.viewMainFragmentStatusBar = null;
    }
}
