/*
 * Looks up the coupon-selection screen's views by resource id in the inflated source, stores them
 * in the activity's fields, and routes clicks on three of them to the activity's onViewClicked
 * through debouncing listeners. Because findRequiredView needs the ids to exist, bind must run
 * after the layout is inflated; unbind clears the six stored fields so the activity stops
 * referencing the views.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

/**
 * OrderRedBagActivity 控件绑定器
 */
public class OrderRedBagActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.OrderRedBagActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single variable is reused for each lookup, and each setOnClickListener acts on
        // whichever view was looked up just before it, so a listener must stay directly after its
        // own lookup.
        View view;
        // 不使用代金券
        view = finder.findRequiredView(source, R.id.ll_dont_use_coupon,
                "field 'llDontUseCoupon' and method 'onViewClicked'");
        target.llDontUseCoupon = finder.castView(view, R.id.ll_dont_use_coupon, "field 'llDontUseCoupon'");

        // The debouncing wrapper drops clicks that arrive in quick succession, so a double tap
        // cannot finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 代金券数量
        view = finder.findRequiredView(source, R.id.tv_can_use_count, "field 'tvCanUseCount'");
        target.tvCanUseCount = finder.castView(view, R.id.tv_can_use_count, "field 'tvCanUseCount'");
        // 可用代金券列表
        view = finder.findRequiredView(source, R.id.ll_coupon_usable, "field 'llCouponUsable'");
        target.llCouponUsable = finder.castView(view, R.id.ll_coupon_usable, "field 'llCouponUsable'");
        // 不可用代金券列表
        view = finder.findRequiredView(source, R.id.ll_coupon_unusable, "field 'llCouponUnusable'");
        target.llCouponUnusable = finder.castView(view, R.id.ll_coupon_unusable, "field 'llCouponUnusable'");

        view = finder.findRequiredView(source, R.id.cb_car_goods,
                "field 'cbCarGoods' and method 'onViewClicked'");
        target.cbCarGoods = finder.castView(view, R.id.cb_car_goods, "field 'cbCarGoods'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.expandable_view, "field 'expandableView'");
        target.expandableView = finder.castView(view, R.id.expandable_view, "field 'expandableView'");

        // Looked up only to attach a click listener; no field keeps it, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_red_bag_decr,
                "method 'onViewClicked'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.llDontUseCoupon = null;
        target.tvCanUseCount = null;
        target.llCouponUsable = null;
        target.llCouponUnusable = null;
        target.cbCarGoods = null;
        target.expandableView = null;
    }
}
