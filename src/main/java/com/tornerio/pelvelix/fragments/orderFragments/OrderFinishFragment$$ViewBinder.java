/*
 * Binds OrderFinishFragment's layout. The finish-time text and the red-bag and one-more-order
 * buttons are stored in the target's fields, and both buttons forward taps through debounced
 * listeners to target.onClick. unbind nulls the three fields but leaves the listeners on the
 * views.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderFinishFragment$$ViewBinder<T extends OrderFinishFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvFinishTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime'"), R.id.tv_finish_time, "field 'tvFinishTime'");
        // btnSendRedBag is kept as a field, besides receiving its clicks, so that the fragment can
        // set its visibility after binding.
        View view = (View) finder.findRequiredView(source, R.id.btn_send_red_bag, "field 'btnSendRedBag' and method 'onClick'");
        target.btnSendRedBag = (TextView) finder.castView(view, R.id.btn_send_red_bag, "field 'btnSendRedBag'");
        // Debouncing collapses quick repeated taps into one onClick call, so a double tap sends
        // the red bag only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_one_more_order, "field 'btnOneMoreOrder' and method 'onClick'");
        target.btnOneMoreOrder = (TextView) finder.castView(view, R.id.btn_one_more_order, "field 'btnOneMoreOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvFinishTime = null;
        target.btnSendRedBag = null;
        target.btnOneMoreOrder = null;
    }
}
