/*
 * Wires an OrderListItemView to its inflated layout. bind looks up each required child by id and
 * casts it into the matching package-private field of the target. It also attaches listeners that
 * send clicks on seven ids to onViewClicked and long clicks on two ids to longClick. unbind clears
 * the view fields again. OrderListItemView calls ButterKnife.bind(this) right after inflating
 * item_order_item, so every id used here must exist in that layout.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

/**
 * The type parameter lets the same binder serve OrderListItemView and any subclass, since bind
 * only touches fields and methods declared on OrderListItemView.
 */
public class OrderListItemView$$ViewBinder<T extends OrderListItemView> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from the source view. The quoted description
     * strings only feed that error message, so a missing child fails at bind time instead of as a
     * later NullPointerException.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type, for example TextView
        // for tvOrderNum, and reports a mismatch with the same id and description.
        target.tvOrderNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvNoPayTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_no_pay_time, "field 'tvNoPayTime'"), R.id.tv_no_pay_time, "field 'tvNoPayTime'");
        target.tvOrderTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
        target.llPayStatus = finder.castView((View) finder.findRequiredView(source, R.id.ll_pay_status, "field 'llPayStatus'"), R.id.ll_pay_status, "field 'llPayStatus'");
        target.llNoPayStatus = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_pay_status, "field 'llNoPayStatus'"), R.id.ll_no_pay_status, "field 'llNoPayStatus'");
        target.llCancleStatus = finder.castView((View) finder.findRequiredView(source, R.id.ll_cancle_status, "field 'llCancleStatus'"), R.id.ll_cancle_status, "field 'llCancleStatus'");
        // The local view is reused for the three ids that need both a field or two listeners, so
        // each lookup happens only once.
        View view;
        view = finder.findRequiredView(source, R.id.btn_red_bag, "field 'btnRedBag' and method 'onViewClicked'");
        target.btnRedBag = finder.castView(view, R.id.btn_red_bag, "field 'btnRedBag'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled. A fast double tap therefore reaches onViewClicked once, which keeps a
        // confirm or pay dialog from opening twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnService = finder.castView((View) finder.findRequiredView(source, R.id.btn_service, "field 'btnService'"), R.id.btn_service, "field 'btnService'");
        // The button ids below have no field. They are looked up only to attach click listeners,
        // and onViewClicked tells them apart by v.getId().
        target.mRcyImgView = finder.castView((View) finder.findRequiredView(source, R.id.rcy_img_view, "field 'mRcyImgView'"), R.id.rcy_img_view, "field 'mRcyImgView'");
        ((View) finder.findRequiredView(source, R.id.btn_another_order, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_cancle_order, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_to_pay, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_order_again, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_order takes both a click, which opens order details, and a long click, which offers
        // deletion.
        view = finder.findRequiredView(source, R.id.ll_order, "method 'onViewClicked' and method 'longClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The long-click result is returned straight from longClick. That method always returns
        // true, so the press is consumed and no ordinary click follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.longClick();
            }
        });
        // view_span gets exactly the same click and long-click wiring as ll_order, so both areas
        // of the row behave alike.
        view = finder.findRequiredView(source, R.id.view_span, "method 'onViewClicked' and method 'longClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.longClick();
            }
        });
    }

    /**
     * unbind only nulls the fields. Listeners stay attached to the views, and they still call back
     * into the target if those views remain in use.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderNum = null;
        target.tvOrderStatus = null;
        target.tvNoPayTime = null;
        target.tvOrderTime = null;
        target.llPayStatus = null;
        target.llNoPayStatus = null;
        target.llCancleStatus = null;
        target.btnRedBag = null;
        target.btnService = null;
        target.mRcyImgView = null;
    }
}
