/*
 * Binds the order screen's views onto an OrderActivity and wires its two clickable views back to
 * it. bind looks up each view by id in source through the Finder, casts it to the field's type and
 * stores it on the target. The commit button and the remark row both get debouncing click
 * listeners that call target.onViewClicked, which tells them apart by view id. unbind clears the
 * eleven view fields afterwards.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.AddressView;
import com.tornerio.pelvelix.view.DisplayTextView;
import com.tornerio.pelvelix.view.ObservableScrollView;
import com.tornerio.pelvelix.view.OrderView;
import com.tornerio.pelvelix.view.PriceView;
import com.tornerio.pelvelix.view.SpecialOrderView;
import com.tornerio.pelvelix.view.TimerAndPaywayView;

/**
 * The fields are assigned directly. This works because they are package-private in OrderActivity
 * and this class is in the same package, and the type bound lets subclasses of OrderActivity use
 * the same binder.
 */
public class OrderActivity$$ViewBinder<T extends OrderActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, and castView fails the same way when the view is not of the field's type, so a
        // layout mismatch shows up here at bind time rather than as a later null field.
        target.llAddressHead =
                (LinearLayout) finder.castView(
                        (View) finder.findRequiredView(source, R.id.ll_address_head, "field 'llAddressHead'"),
                        R.id.ll_address_head, "field 'llAddressHead'");
        target.addressView =
                (AddressView) finder.castView((View) finder.findRequiredView(
                        source, R.id.address_view, "field 'addressView'"),
                        R.id.address_view, "field 'addressView'");
        target.timerPaywayView =
                (TimerAndPaywayView) finder.castView((View) finder.findRequiredView(
                        source, R.id.timer_payway_view, "field 'timerPaywayView'"),
                        R.id.timer_payway_view, "field 'timerPaywayView'");
        target.orderView =
                (OrderView) finder.castView((View) finder.findRequiredView(
                        source, R.id.order_view, "field 'orderView'"),
                        R.id.order_view, "field 'orderView'");
        target.displayView =
                (DisplayTextView) finder.castView((View) finder.findRequiredView(
                        source, R.id.display_view, "field 'displayView'"),
                        R.id.display_view, "field 'displayView'");
        target.pvPrice =
                (PriceView) finder.castView((View) finder.findRequiredView(
                        source, R.id.pv_price, "field 'pvPrice'"),
                        R.id.pv_price, "field 'pvPrice'");
        target.specialOrderView =
                (SpecialOrderView) finder.castView((View) finder.findRequiredView(
                        source, R.id.special_order_view, "field 'specialOrderView'"),
                        R.id.special_order_view, "field 'specialOrderView'");
        // The commit button's view is kept in a local so one lookup serves both the field and the
        // click listener; its description names both uses for the error message.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_commit_order,
                "field 'tvCommitOrder' and method 'onViewClicked'");
        target.tvCommitOrder =
                (TextView) finder.castView(view, R.id.tv_commit_order,
                        "field 'tvCommitOrder'");
        // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
        // fast double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener
                () {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView =
                (ObservableScrollView) finder.castView((View) finder.findRequiredView(
                        source, R.id.sv_view, "field 'scrollView'"),
                        R.id.sv_view, "field 'scrollView'");
        target.tvHeadAddress =
                (TextView) finder.castView((View) finder.findRequiredView(
                        source, R.id.tv_head_address, "field 'tvHeadAddress'"),
                        R.id.tv_head_address, "field 'tvHeadAddress'");
        target.tvOrderRemark =
                (TextView) finder.castView((View) finder.findRequiredView(
                        source, R.id.tv_order_remark, "field 'tvOrderRemark'"),
                        R.id.tv_order_remark, "field 'tvOrderRemark'");
        // The remark row has no field: only its click is bound, and onViewClicked routes it by
        // R.id.rl_remark.
        view = (View) finder.findRequiredView(source, R.id.rl_remark,
                "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener
                () {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets each bound field back to null so the activity stops holding the views; the click
     * listeners added in bind are left attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.llAddressHead = null;
        target.addressView = null;
        target.timerPaywayView = null;
        target.orderView = null;
        target.displayView = null;
        target.pvPrice = null;
        target.specialOrderView = null;
        target.tvCommitOrder = null;
        target.scrollView = null;
        target.tvHeadAddress = null;
        target.tvOrderRemark = null;
    }
}
