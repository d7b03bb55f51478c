/*
 * Connects the cart fragment's layout to its fields and click handlers. In bind, each required
 * view is looked up by id, cast to the field's type and assigned on the target. Three views also
 * get debounced click listeners that call clearCar, onHaveALookClick and toOrder on the target.
 * The fragment reads these fields only after bind has run, and unbind clears them again.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

/**
 * The target type is the concrete fragment, so its package-private fields and methods can be
 * assigned and called directly from this class in the same package.
 */
public class CartNewFragment$$ViewBinder<T extends com.tornerio.pelvelix.fragments.CartNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted text names
        // the member for that failure message; castView then converts the view to the field's
        // declared type.
        view = (View) finder.findRequiredView(source, R.id.rcv, "field 'mRcView'");
        target.mRcView = finder.castView(view, R.id.rcv, "field 'mRcView'");

        view = (View) finder.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll'");
        target.mCbSelectAll = finder.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'");

        view = (View) finder.findRequiredView(source, R.id.tv_car_total_count, "field 'mTvTotalCount'");
        target.mTvTotalCount = finder.castView(view, R.id.tv_car_total_count, "field 'mTvTotalCount'");

        // A single lookup serves both the mTvClear field and the clearCar listener, which is why
        // its description names both.
        view = (View) finder.findRequiredView(source, R.id.tv_clear_car, "field 'mTvClear' and method 'clearCar'");
        target.mTvClear = finder.castView(view, R.id.tv_clear_car, "field 'mTvClear'");
        // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a double tap does not run clearCar twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearCar();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.pv_price, "field 'mPvTotal'");
        target.mPvTotal = finder.castView(view, R.id.pv_price, "field 'mPvTotal'");

        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'");
        target.mLLNoData = finder.castView(view, R.id.ll_no_data, "field 'mLLNoData'");

        view = (View) finder.findRequiredView(source, R.id.ll_car_edit_layout, "field 'mLLEdit'");
        target.mLLEdit = finder.castView(view, R.id.ll_car_edit_layout, "field 'mLLEdit'");

        // This button has no field, so only its listener is wired here and unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_have_a_look, "method 'onHaveALookClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHaveALookClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_car_to_pay_order, "method 'toOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toOrder();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven fields are set to null; the listeners attached in bind are not removed
        // here.
        target.mRcView = null;
        target.mCbSelectAll = null;
        target.mTvTotalCount = null;
        target.mTvClear = null;
        target.mPvTotal = null;
        target.mLLNoData = null;
        target.mLLEdit = null;
    }
}
