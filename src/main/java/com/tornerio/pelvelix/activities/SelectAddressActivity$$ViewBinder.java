/*
 * Binds the address-selection screen's views into the activity's fields and sends clicks on five
 * of them to the activity's methods. bind looks up each id in the given source and either stores
 * the view, wires a click listener, or both. unbind clears the six stored view fields and leaves
 * the listeners on the views.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when the id is missing from the layout, so
     * every id here must exist. castView casts the found view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mContainer = finder.findRequiredView(source, R.id.ll_select_address_container, "field 'mContainer'");
        target.mRcv = finder.castView(finder.findRequiredView(source, R.id.rcv_address_list, "field 'mRcv'"), R.id.rcv_address_list, "field 'mRcv'");
        View view;
        // One lookup serves both the mTvAddress field and its click handler, so the view is
        // fetched only once.
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'addressLocation'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        // The debouncing listener drops a repeated tap that arrives before the earlier click has
        // been handled. This keeps a fast double tap from running addressLocation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.addressLocation();
            }
        });
        target.mMyAddressList = finder.findRequiredView(source, R.id.ll_my_address, "field 'mMyAddressList'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'back'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.back();
            }
        });
        // The tv_edit view is stored as tvLogin without a listener. The activity attaches its own
        // listener later, depending on the login state.
        target.tvLogin = finder.castView(finder.findRequiredView(source, R.id.tv_edit, "field 'tvLogin'"), R.id.tv_edit, "field 'tvLogin'");
        // These three views get click handlers but no field, so unbind has nothing of theirs to
        // clear.
        view = finder.findRequiredView(source, R.id.ll_relocate, "method 'startLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.startLocation();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_to_select_store, "method 'onSelectStoreClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onSelectStoreClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_input_cover, "method 'onSearBarClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onSearBarClick();
            }
        });
    }

    /**
     * Only the field references are nulled. Listeners set in bind still hold the target until
     * their views are gone.
     */
    @Override public void unbind(T activity) {
        activity.mContainer = null;
        activity.mRcv = null;
        activity.mTvAddress = null;
        activity.mMyAddressList = null;
        activity.mIvBack = null;
        activity.tvLogin = null;
    }
}
