/*
 * Wires the search screen's views into a SearchActivity by looking each one up by resource id and
 * casting it to the field's type, and hooks the back button to the activity's onBack. bind has to
 * run before the activity reads any of these fields, and unbind sets them all back to null so the
 * activity no longer holds the views.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.SearchHistoryView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the inflated layout; the description
        // string names both the field and the method, and that error message uses it.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onBack'");
        target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
        // The same found view is both stored in rl_back and given this ButterKnife debouncing
        // listener, so quick repeated taps do not call onBack several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        target.et_search_key = finder.castView(
                finder.findRequiredView(source, R.id.et_search_key, "field 'et_search_key'"),
                R.id.et_search_key, "field 'et_search_key'");
        target.rl_right = finder.castView(
                finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'"),
                R.id.rl_right, "field 'rl_right'");
        target.ll_history = finder.castView(
                finder.findRequiredView(source, R.id.ll_history, "field 'll_history'"),
                R.id.ll_history, "field 'll_history'");
        target.rl_cancel_history = finder.castView(
                finder.findRequiredView(source, R.id.rl_cancel_history, "field 'rl_cancel_history'"),
                R.id.rl_cancel_history, "field 'rl_cancel_history'");
        target.rey_search_hot_words = finder.castView(
                finder.findRequiredView(source, R.id.rey_search_hot_words, "field 'rey_search_hot_words'"),
                R.id.rey_search_hot_words, "field 'rey_search_hot_words'");
        target.rl_hot = finder.castView(
                finder.findRequiredView(source, R.id.rl_hot, "field 'rl_hot'"),
                R.id.rl_hot, "field 'rl_hot'");
        // historyContainer is declared as a plain View, so it is stored without a castView step.
        target.historyContainer = finder.findRequiredView(source, R.id.rl_history_container, "field 'historyContainer'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigned is cleared here, so the view references do not outlive
        // the binding.
        target.rl_back = null;
        target.et_search_key = null;
        target.rl_right = null;
        target.ll_history = null;
        target.rl_cancel_history = null;
        target.rey_search_hot_words = null;
        target.rl_hot = null;
        target.historyContainer = null;
    }
}
