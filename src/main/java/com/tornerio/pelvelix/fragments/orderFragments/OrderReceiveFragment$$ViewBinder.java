/*
 * Binds OrderReceiveFragment's layout. The info text and the red-bag button are stored in the
 * target's fields. The red-bag, another-order, reject and fasten buttons get debounced listeners
 * that forward to target.onClick, which dispatches on view id. All five ids are required lookups,
 * and unbind clears only the two fields.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderReceiveFragment$$ViewBinder<T extends OrderReceiveFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'"), R.id.tv_info, "field 'mTvInfo'");
        // This must be assigned before onViewCreate, which sets the button's visibility straight
        // away.
        View view = (View) finder.findRequiredView(source, R.id.btn_send_red_bag, "field 'mBtnRedBag' and method 'onClick'");
        target.mBtnRedBag = (TextView) finder.castView(view, R.id.btn_send_red_bag, "field 'mBtnRedBag'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_another_order, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_reject_order, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_fasten_order, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners are not removed, and because each one captures target, the fragment stays
        // reachable until the views themselves are released.
        target.mTvInfo = null;
        target.mBtnRedBag = null;
    }
}
