/*
 * Wires the cart-editing fragment's layout views to its fields and click handlers. bind looks up
 * each view by id in source through the Finder, casts it to the field's type and stores it on the
 * target. For five views it also attaches a listener that calls one of the target's handler
 * methods. unbind nulls every field that bind set, so it only makes sense after bind and leaves
 * the target holding no view references once its layout is gone.
 */
package com.tornerio.pelvelix.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

public class ShoppingCartEditFragment$$ViewBinder<T extends ShoppingCartEditFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field, so a failed lookup of this id reports which
        // binding could not be made instead of leaving a null field to fail later.
        view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
        // These two fields are declared as plain View, so the found view is stored without
        // castView.
        target.viewEditLayout = finder.findRequiredView(source, R.id.ll_edit_layout, "field 'viewEditLayout'");
        target.viewOrderLayout = finder.findRequiredView(source, R.id.ll_order_layout, "field 'viewOrderLayout'");
        view = finder.findRequiredView(source, R.id.checkbox_check_all1, "field 'checkboxCheckAll1'");
        target.checkboxCheckAll1 = finder.castView(view, R.id.checkbox_check_all1, "field 'checkboxCheckAll1'");
        view = finder.findRequiredView(source, R.id.pcv_total, "field 'pcvTotal'");
        target.pcvTotal = finder.castView(view, R.id.pcv_total, "field 'pcvTotal'");
        // The description names both the field and the handler, because this one view feeds the
        // btnToOrder field and the onToOrderClick listener.
        view = finder.findRequiredView(source, R.id.btn_to_order, "field 'btnToOrder' and method 'onToOrderClick'");
        target.btnToOrder = finder.castView(view, R.id.btn_to_order, "field 'btnToOrder'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
        // start the order step twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToOrderClick();
            }
        });
        view = finder.findRequiredView(source, R.id.checkbox_check_all2, "field 'checkboxCheckAll2'");
        target.checkboxCheckAll2 = finder.castView(view, R.id.checkbox_check_all2, "field 'checkboxCheckAll2'");
        view = finder.findRequiredView(source, R.id.iv_cart_add_collection, "field 'ivCartAddCollection' and method 'onAddCollectionClick'");
        target.ivCartAddCollection = finder.castView(view, R.id.iv_cart_add_collection, "field 'ivCartAddCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCollectionClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_cart_share, "field 'ivCartShare' and method 'onShareClick'");
        target.ivCartShare = finder.castView(view, R.id.iv_cart_share, "field 'ivCartShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_cart_delete, "field 'ivCartDelete' and method 'onDeleteClick'");
        target.ivCartDelete = finder.castView(view, R.id.iv_cart_delete, "field 'ivCartDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_no_cart, "field 'llNoCart'");
        target.llNoCart = finder.castView(view, R.id.ll_no_cart, "field 'llNoCart'");
        view = finder.findRequiredView(source, R.id.ll_checkbox_all1, "field 'llCheckAllBox1' and method 'onCheckAllAndOrderClick'");
        // llCheckAllBox1 is declared as View, so the found view is stored directly with no cast.
        target.llCheckAllBox1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckAllAndOrderClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        // This view is bound only for its click handler; no field keeps it, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.ll_checkbox_all2, "method 'onCheckAllAndOrderClick2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckAllAndOrderClick2();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the same thirteen fields that bind assigned; the click listeners stay on the
        // views themselves.
        target.rcv = null;
        target.viewEditLayout = null;
        target.viewOrderLayout = null;
        target.checkboxCheckAll1 = null;
        target.pcvTotal = null;
        target.btnToOrder = null;
        target.checkboxCheckAll2 = null;
        target.ivCartAddCollection = null;
        target.ivCartShare = null;
        target.ivCartDelete = null;
        target.llNoCart = null;
        target.llCheckAllBox1 = null;
        target.llContent = null;
    }
}
