/*
 * Binds the cart fragment's layout views into its fields by resource id and wires click handlers
 * onto some of them. bind looks up each view through the finder, casts it to the field's declared
 * type, and stores it on the target; for views that have a handler, it attaches a listener that
 * calls the matching fragment method. Every lookup is required except the status bar view, which
 * may be absent. unbind clears every bound field so the fragment no longer holds views once its
 * view is torn down.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

import pelvelix.tornerio.com.lib_swap_recycleview.SwapRecyclerView;

/**
 * Generic over the fragment type, so a subclass of ShoppingCartFragment can use the same binder
 * and its fields and handlers are reached directly on the target.
 */
public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Reuses one local view variable for every lookup; each field is assigned right after its own
     * lookup, so the order here only matters for which missing view is reported first.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the description string when the id is not in
        // the layout, so a renamed or removed id surfaces at bind time rather than as a null field
        // later.
        view = (View) finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        // castView checks the found view against the field type and reports the same description
        // on a mismatch.
        target.rcv = (SwapRecyclerView) finder.castView(view, R.id.rcv, "field 'rcv'");
        view = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onEditClick'");
        target.mTvEdit = (TextView) finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
        // double tap on the edit label starts the edit screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onEditClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancelClick'");
        target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onCancelClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_edit_layout, "field 'viewEditLayout'");
        // The two layout containers are stored as plain View fields, so no cast is needed.
        target.viewEditLayout = view;
        view = (View) finder.findRequiredView(source, R.id.ll_order_layout, "field 'viewOrderLayout'");
        target.viewOrderLayout = view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_to_shopping_car, "field 'ivToShoppingCar'");
        target.ivToShoppingCar = (ImageView) finder.castView(view, R.id.iv_to_shopping_car, "field 'ivToShoppingCar'");
        view = (View) finder.findRequiredView(source, R.id.iv_bar_car_flag, "field 'ivBarCarFlag'");
        target.ivBarCarFlag = (ImageView) finder.castView(view, R.id.iv_bar_car_flag, "field 'ivBarCarFlag'");
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = (View) finder.findRequiredView(source, R.id.rl_title_layout, "field 'rlTitleLayout'");
        target.rlTitleLayout = (RelativeLayout) finder.castView(view, R.id.rl_title_layout, "field 'rlTitleLayout'");
        view = (View) finder.findRequiredView(source, R.id.checkbox_check_all1, "field 'checkboxCheckAll1'");
        target.checkboxCheckAll1 = (CheckBox) finder.castView(view, R.id.checkbox_check_all1, "field 'checkboxCheckAll1'");
        view = (View) finder.findRequiredView(source, R.id.pcv_total, "field 'pcvTotal'");
        target.pcvTotal = (PriceView) finder.castView(view, R.id.pcv_total, "field 'pcvTotal'");
        view = (View) finder.findRequiredView(source, R.id.btn_to_order, "field 'btnToOrder' and method 'onToOrderClick'");
        target.btnToOrder = (TextView) finder.castView(view, R.id.btn_to_order, "field 'btnToOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onToOrderClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.checkbox_check_all2, "field 'checkboxCheckAll2'");
        target.checkboxCheckAll2 = (CheckBox) finder.castView(view, R.id.checkbox_check_all2, "field 'checkboxCheckAll2'");
        view = (View) finder.findRequiredView(source, R.id.iv_cart_add_collection, "field 'ivCartAddCollection' and method 'onAddCollectionClick'");
        target.ivCartAddCollection = (ImageView) finder.castView(view, R.id.iv_cart_add_collection, "field 'ivCartAddCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onAddCollectionClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_cart_share, "field 'ivCartShare' and method 'onShareClick'");
        target.ivCartShare = (ImageView) finder.castView(view, R.id.iv_cart_share, "field 'ivCartShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onShareClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_cart_delete, "field 'ivCartDelete' and method 'onDeleteClick'");
        target.ivCartDelete = (ImageView) finder.castView(view, R.id.iv_cart_delete, "field 'ivCartDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onDeleteClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_no_cart, "field 'llNoCart'");
        target.llNoCart = (LinearLayout) finder.castView(view, R.id.ll_no_cart, "field 'llNoCart'");
        view = (View) finder.findRequiredView(source, R.id.ll_checkbox_all1, "field 'llCheckAllBox1' and method 'onCheckAllAndOrderClick'");
        // The click goes on the row container around the first select-all checkbox, not on the
        // checkbox itself; the handler flips that checkbox.
        target.llCheckAllBox1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onCheckAllAndOrderClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_checkbox_all2, "field 'llCheckAllBox2' and method 'onCheckAllAndOrderClick2'");
        // The second select-all row is handled the same way through its own handler.
        target.llCheckAllBox2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onCheckAllAndOrderClick2();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_status_bar_img_bg, "field 'ivStatusBarImgBg'");
        target.ivStatusBarImgBg = (ImageView) finder.castView(view, R.id.iv_status_bar_img_bg, "field 'ivStatusBarImgBg'");
        // The only optional lookup: when the layout has no such view the field is left null. The
        // fragment returns this field as its status bar view and checks it for null when sizing
        // the title bar.
        view = (View) finder.findOptionalView(source, R.id.view_main_fragment_status_bar, null);
        target.viewMainFragmentStatusBar = view;
        // The view with id rl_status_bar is stored in the field named toolBar, whose layout params
        // the fragment replaces at start-up.
        view = (View) finder.findRequiredView(source, R.id.rl_status_bar, "field 'toolBar'");
        target.toolBar = view;
        view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    }

    /**
     * Nulls each field that bind set, including the optional one; listeners already attached stay
     * on the views but the fragment stops referencing them. The fragment reaches this through
     * ButterKnife.unbind in onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.rcv = null;
        target.mTvEdit = null;
        target.mTvCancel = null;
        target.viewEditLayout = null;
        target.viewOrderLayout = null;
        target.tvTitle = null;
        target.ivToShoppingCar = null;
        target.ivBarCarFlag = null;
        target.ivSearch = null;
        target.rlTitleLayout = null;
        target.checkboxCheckAll1 = null;
        target.pcvTotal = null;
        target.btnToOrder = null;
        target.checkboxCheckAll2 = null;
        target.ivCartAddCollection = null;
        target.ivCartShare = null;
        target.ivCartDelete = null;
        target.llNoCart = null;
        target.llCheckAllBox1 = null;
        target.llCheckAllBox2 = null;
        target.ivStatusBarImgBg = null;
        target.viewMainFragmentStatusBar = null;
        target.toolBar = null;
        target.llContent = null;
    }
}
