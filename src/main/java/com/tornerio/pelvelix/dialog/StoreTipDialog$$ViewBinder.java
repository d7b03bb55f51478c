/*
 * Wires StoreTipDialog's add button, address list, three empty-state views, store-name label and
 * close icon by id. The add button is stored in mAddAddress and calls addAddress(). Every lookup
 * is required, so the layout must contain all seven ids. unbind clears the six stored fields.
 */
package com.tornerio.pelvelix.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class StoreTipDialog$$ViewBinder<T extends StoreTipDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.dialog_add_address_btn, "field 'mAddAddress' and method 'addAddress'");
        target.mAddAddress = (Button) finder.castView(view, R.id.dialog_add_address_btn, "field 'mAddAddress'");
        // Debounced, so a double tap does not start AddAddressActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAddress();
            }
        });
        // Must be bound before StoreTipDialog.initViews sets the layout manager on it.
        view = (View) finder.findRequiredView(source, R.id.dialog_recyleview, "field 'mRecycleView'");
        target.mRecycleView = (RecyclerView) finder.castView(view, R.id.dialog_recyleview, "field 'mRecycleView'");
        view = (View) finder.findRequiredView(source, R.id.dialog_no_address_tv, "field 'noAddress'");
        target.noAddress = (TextView) finder.castView(view, R.id.dialog_no_address_tv, "field 'noAddress'");
        view = (View) finder.findRequiredView(source, R.id.dialog_no_address_tv1, "field 'noAddress1'");
        target.noAddress1 = (TextView) finder.castView(view, R.id.dialog_no_address_tv1, "field 'noAddress1'");
        view = (View) finder.findRequiredView(source, R.id.dialog_no_address_tv2, "field 'noAddress2'");
        target.noAddress2 = (ImageView) finder.castView(view, R.id.dialog_no_address_tv2, "field 'noAddress2'");
        view = (View) finder.findRequiredView(source, R.id.tv_dialog_store, "field 'storeAddress'");
        target.storeAddress = (TextView) finder.castView(view, R.id.tv_dialog_store, "field 'storeAddress'");
        // Only a listener is set here; the close icon has no field, which is why unbind lists six
        // fields against seven lookups.
        view = (View) finder.findRequiredView(source, R.id.iv_dialog_close, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mAddAddress = null;
        target.mRecycleView = null;
        target.noAddress = null;
        target.noAddress1 = null;
        target.noAddress2 = null;
        target.storeAddress = null;
    }
}
