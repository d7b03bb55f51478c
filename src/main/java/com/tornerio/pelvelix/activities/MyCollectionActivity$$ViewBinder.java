/*
 * Binds the views of the collection screen's layout into the target activity's fields and attaches
 * click handlers that call onCbAll, delete and onShoppingCartClick. bind looks up each required
 * view by id in the source and casts it to the field's type; ButterKnife's findRequiredView throws
 * if the id is absent, so the layout must hold every id used here. The click handlers extend
 * DebouncingOnClickListener, which ignores rapid repeated taps. unbind nulls the same eight fields
 * that bind sets, dropping the activity's references to its views.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRcyMsg = finder.castView((View) finder.findRequiredView(source, R.id.rcy_msg, "field 'mRcyMsg'"), R.id.rcy_msg, "field 'mRcyMsg'");
        target.mRlEdit = finder.castView((View) finder.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit'"), R.id.rl_edit, "field 'mRlEdit'");
        // A single lookup serves both the field and the click listener, so the description names
        // both for the error raised when the view is missing.
        View view = (View) finder.findRequiredView(source, R.id.cb_all_coll, "field 'mCbAll' and method 'onCbAll'");
        target.mCbAll = finder.castView(view, R.id.cb_all_coll, "field 'mCbAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCbAll();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'delete'");
        target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        target.mLLNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_collection, "field 'mLLNoData'"), R.id.ll_no_collection, "field 'mLLNoData'");
        view = (View) finder.findRequiredView(source, R.id.rl_shop_car, "field 'rl_shop_car' and method 'onShoppingCartClick'");
        // castView is not used here because the field is a plain View.
        target.rl_shop_car = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShoppingCartClick();
            }
        });
        target.mTvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
        target.containerView = finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'containerView'"), R.id.rl_content, "field 'containerView'");
    }

    /**
     * Only clears the fields; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mRcyMsg = null;
        target.mRlEdit = null;
        target.mCbAll = null;
        target.mIvDelete = null;
        target.mLLNoData = null;
        target.rl_shop_car = null;
        target.mTvCount = null;
        target.containerView = null;
    }
}
