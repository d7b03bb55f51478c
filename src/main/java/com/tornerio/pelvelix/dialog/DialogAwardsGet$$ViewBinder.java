/*
 * Binds DialogAwardsGet's layout by storing seven views in the dialog's fields. It attaches
 * debounced listeners to the exchange-now text and the share layout, and both listeners call
 * onViewClicked with the clicked view. unbind clears all seven fields.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class DialogAwardsGet$$ViewBinder<T extends DialogAwardsGet> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the listener, so the description names both uses
        // for the missing-view error.
        view = finder.findRequiredView(source, R.id.tv_exchange_award_now, "field 'tvExchangeNow' and method 'onViewClicked'");
        target.tvExchangeNow = finder.castView(view, R.id.tv_exchange_award_now, "field 'tvExchangeNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only fill fields; no clicks on them are routed.
        view = finder.findRequiredView(source, R.id.tv_award_number, "field 'tvAwardNumber'");
        target.tvAwardNumber = finder.castView(view, R.id.tv_award_number, "field 'tvAwardNumber'");
        view = finder.findRequiredView(source, R.id.number_view, "field 'numberView'");
        target.numberView = finder.castView(view, R.id.number_view, "field 'numberView'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.iv_award_get, "field 'ivAwardGet'");
        target.ivAwardGet = finder.castView(view, R.id.iv_award_get, "field 'ivAwardGet'");
        view = finder.findRequiredView(source, R.id.tv_is_a_pity, "field 'tvIsAPity'");
        target.tvIsAPity = finder.castView(view, R.id.tv_is_a_pity, "field 'tvIsAPity'");
        view = finder.findRequiredView(source, R.id.ll_share_award, "field 'llShareAward' and method 'onViewClicked'");
        target.llShareAward = finder.castView(view, R.id.ll_share_award, "field 'llShareAward'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind set; the listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.tvExchangeNow = null;
        target.tvAwardNumber = null;
        target.numberView = null;
        target.tvContent = null;
        target.ivAwardGet = null;
        target.tvIsAPity = null;
        target.llShareAward = null;
    }
}
