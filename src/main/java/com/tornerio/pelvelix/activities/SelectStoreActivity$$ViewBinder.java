/*
 * Connects SelectStoreActivity to its layout. bind looks up seven views by id and casts each one
 * into the matching package-private field of the target. It also attaches debounced click
 * listeners to four of those views, and each listener calls one of the activity's handler methods.
 * unbind sets all seven fields back to null. Binding must come before the activity's initView,
 * which uses these fields directly.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.StoreSelectView;

public class SelectStoreActivity$$ViewBinder<T extends SelectStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from source, and its error message reports
        // the quoted description. castView then casts the view to the field's declared type, which
        // here is a RecyclerView.
        target.mRcv = finder.castView((View) finder.findRequiredView(source, R.id.rcv_store_list, "field 'mRcv'"), R.id.rcv_store_list, "field 'mRcv'");
        target.mEtKey = finder.castView((View) finder.findRequiredView(source, R.id.et_search_key, "field 'mEtKey'"), R.id.et_search_key, "field 'mEtKey'");
        // The selector view is looked up only once. It is stored in mCitySelectView and also
        // receives the click listener, which is why its description names both the field and
        // onSelectorClick.
        View view = finder.findRequiredView(source, R.id.store_select_view, "field 'mCitySelectView' and method 'onSelectorClick'");
        target.mCitySelectView = finder.castView(view, R.id.store_select_view, "field 'mCitySelectView'");
        // DebouncingOnClickListener ignores repeat clicks that arrive shortly after one it has
        // handled, so a quick double tap reaches onSelectorClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectorClick();
            }
        });
        target.mCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox_select_store, "field 'mCheckBox'"), R.id.checkbox_select_store, "field 'mCheckBox'");
        // The variable view is reassigned for each view that needs both a field and a listener.
        // Taps on the indicator image are forwarded to onCheckBoxClick.
        view = finder.findRequiredView(source, R.id.iv_checkbox_indicator, "field 'mIvIndicator' and method 'onCheckBoxClick'");
        target.mIvIndicator = finder.castView(view, R.id.iv_checkbox_indicator, "field 'mIvIndicator'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckBoxClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onSelectCancle'");
        target.mTvCancle = finder.castView(view, R.id.tv_cancle, "field 'mTvCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectCancle();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'mIvSearchDelete' and method 'onSearchDelete'");
        target.mIvSearchDelete = finder.castView(view, R.id.iv_search_delete, "field 'mIvSearchDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchDelete();
            }
        });
    }

    /**
     * Nulls exactly the seven fields that bind filled.
     */
    @Override
    public void unbind(T target) {
        target.mRcv = null;
        target.mEtKey = null;
        target.mCitySelectView = null;
        target.mCheckBox = null;
        target.mIvIndicator = null;
        target.mTvCancle = null;
        target.mIvSearchDelete = null;
    }
}
