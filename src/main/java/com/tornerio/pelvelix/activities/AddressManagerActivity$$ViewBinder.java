/*
 * Binds the address list and the empty-address layout of AddressManagerActivity through the
 * finder, casting each view to its field type, and clears both fields in unbind. Both lookups are
 * required, so a missing view fails the bind.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder,final  T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131558535, "field 'mRcv'");
		target.mRcv = finder.castView(view, 2131558535, "field 'mRcv'");
		view = finder.findRequiredView(source, R.id.ll_no_address, "field 'mLLNoAddress'");
		target.mLLNoAddress = finder.castView(view, R.id.ll_no_address, "field 'mLLNoAddress'");
	}

	@Override public void unbind(T target) {
		target.mRcv = null;
		target.mLLNoAddress = null;
	}
}
