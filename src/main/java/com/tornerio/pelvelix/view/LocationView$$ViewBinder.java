/*
 * Connects a LocationView to its layout. bind stores the address text, the search field and the
 * history container in the target's fields. It sends debounced clicks on the search field to
 * onSearchClicked and clicks on the address row to onAddressClicked. unbind nulls only the three
 * fields, so the listeners stay on the views, and every lookup needs its id to be present in the
 * inflated layout.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class LocationView$$ViewBinder<T extends LocationView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        View view;
        // The search field is both a field and a click source, so one lookup serves the cast and
        // the listener.
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onSearchClicked'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSearchClicked();
            }
        });
        target.historyContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_history_container, "field 'historyContainer'"), R.id.ll_history_container, "field 'historyContainer'");
        ((View) finder.findRequiredView(source, R.id.ll_address, "method 'onAddressClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAddressClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvAddress = null;
        target.etSearch = null;
        target.historyContainer = null;
    }
}
