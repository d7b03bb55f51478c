/*
 * Wires ShowAddressDialog's city label and its two buttons. home_dilog_but2 is stored in
 * beforeAddress and calls beforeAddress(); home_dilog_but1 is stored in newAddress and calls
 * newAddress(). Each field has the same name as the method it triggers. Clicks are debounced, so
 * one tap reports one address. unbind clears the fields only.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ShowAddressDialog$$ViewBinder<T extends ShowAddressDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails binding, naming its field, if the layout lacks the id or holds a view
        // of another type.
        view = (View) finder.findRequiredView(source, R.id.defaultAddressName, "field 'addressName'");
        target.addressName = (TextView) finder.castView(view, R.id.defaultAddressName, "field 'addressName'");
        view = (View) finder.findRequiredView(source, R.id.home_dilog_but2, "field 'beforeAddress' and method 'beforeAddress'");
        target.beforeAddress = (Button) finder.castView(view, R.id.home_dilog_but2, "field 'beforeAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.beforeAddress();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.home_dilog_but1, "field 'newAddress' and method 'newAddress'");
        target.newAddress = (Button) finder.castView(view, R.id.home_dilog_but1, "field 'newAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.newAddress();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.addressName = null;
        target.beforeAddress = null;
        target.newAddress = null;
    }
}
