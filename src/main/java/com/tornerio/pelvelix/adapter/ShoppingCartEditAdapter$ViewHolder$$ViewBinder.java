/*
 * Binds the nineteen views of an activity, normal or unavailable cart row into
 * ShoppingCartEditAdapter.ViewHolder and wires its quantity icons. bind looks up each required
 * view by id and casts it to the field's type. It also attaches debounced listeners, so the minus
 * icon calls onReduceClick and the plus icon calls onAddClick. unbind nulls the same fields. The
 * holder's constructor runs this through ButterKnife.bind before it touches tvOriginalPrice, so
 * that field must be set here first.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ShoppingCartEditAdapter$ViewHolder$$ViewBinder<T extends ShoppingCartEditAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.checkbox_cart, "field 'checkboxCart'");
        target.checkboxCart = finder.castView(view, R.id.checkbox_cart, "field 'checkboxCart'");
        view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
        target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
        view = finder.findRequiredView(source, R.id.tv_cart_item, "field 'tvCartItem'");
        target.tvCartItem = finder.castView(view, R.id.tv_cart_item, "field 'tvCartItem'");
        // onBindViewHolder shows or hides this flag for each item from the item's isFav value.
        view = finder.findRequiredView(source, R.id.iv_collection_flag, "field 'ivCollectionFlag'");
        target.ivCollectionFlag = finder.castView(view, R.id.iv_collection_flag, "field 'ivCollectionFlag'");
        view = finder.findRequiredView(source, R.id.tv_available, "field 'tvAvailable'");
        target.tvAvailable = finder.castView(view, R.id.tv_available, "field 'tvAvailable'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.tv_taste, "field 'tvTaste'");
        target.tvTaste = finder.castView(view, R.id.tv_taste, "field 'tvTaste'");
        view = finder.findRequiredView(source, R.id.pcv_price, "field 'pcvPrice'");
        target.pcvPrice = finder.castView(view, R.id.pcv_price, "field 'pcvPrice'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.iv_reduce_count, "field 'ivReduceCount' and method 'onReduceClick'");
        target.ivReduceCount = finder.castView(view, R.id.iv_reduce_count, "field 'ivReduceCount'");
        // onReduceClick takes no argument; it reads the row's item from activityContainer's tag.
        // onBindViewHolder must therefore set that tag before a click can act on an item.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReduceClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cart_item_count, "field 'tvCartItemCount'");
        target.tvCartItemCount = finder.castView(view, R.id.tv_cart_item_count, "field 'tvCartItemCount'");
        view = finder.findRequiredView(source, R.id.iv_cart_add, "field 'ivCartAdd' and method 'onAddClick'");
        target.ivCartAdd = finder.castView(view, R.id.iv_cart_add, "field 'ivCartAdd'");
        // The clicked view is passed on so the holder can take a Context from it for the stock
        // toast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
{
                target.onAddClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
        target.tvCartSatisfied = finder.castView(view, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
        view = finder.findRequiredView(source, R.id.tv_cart_discount, "field 'tvCartDiscount'");
        target.tvCartDiscount = finder.castView(view, R.id.tv_cart_discount, "field 'tvCartDiscount'");
        // activityContainer also carries the bound item in its tag. Both quantity handlers and the
        // row click read it from there.
        view = finder.findRequiredView(source, R.id.ll_activity_flag_container, "field 'activityContainer'");
        target.activityContainer = finder.castView(view, R.id.ll_activity_flag_container, "field 'activityContainer'");
        view = finder.findRequiredView(source, R.id.ll_cart_count_container, "field 'cartCountContainer'");
        // The field is declared as a plain View, so no cast is needed. The same holds for ivCover
        // below.
        target.cartCountContainer = view;
        view = finder.findRequiredView(source, R.id.iv_activity_icon, "field 'ivActivityIcon'");
        target.ivActivityIcon = finder.castView(view, R.id.iv_activity_icon, "field 'ivActivityIcon'");
        // Here the id iv_cart_cover fills a field named ivCover, and iv_goods_logo fills ivLogo.
        // The ids and field names differ, unlike in the present-row binder.
        view = finder.findRequiredView(source, R.id.iv_cart_cover, "field 'ivCover'");
        target.ivCover = view;
        view = finder.findRequiredView(source, R.id.iv_goods_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_goods_logo, "field 'ivLogo'");
    }

    @Override
    public void unbind(T target) {
        // Listeners on the minus and plus icons stay attached after these fields are cleared.
        target.checkboxCart = null;
        target.ivCart = null;
        target.tvCartItem = null;
        target.ivCollectionFlag = null;
        target.tvAvailable = null;
        target.tvSize = null;
        target.tvTaste = null;
        target.pcvPrice = null;
        target.tvOriginalPrice = null;
        target.ivReduceCount = null;
        target.tvCartItemCount = null;
        target.ivCartAdd = null;
        target.tvCartSatisfied = null;
        target.tvCartDiscount = null;
        target.activityContainer = null;
        target.cartCountContainer = null;
        target.ivActivityIcon = null;
        target.ivCover = null;
        target.ivLogo = null;
    }
}
