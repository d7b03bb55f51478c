/*
 * Fills the fields of ShoppingCartEditAdapter.PresentViewHolder with the views of a present row;
 * that holder's constructor starts this through ButterKnife.bind. bind looks up each view by id,
 * fails if the inflated layout lacks it, and casts it to the field's declared type. unbind sets
 * the same twelve fields back to null. No click listeners are attached here, so tapping a present
 * row triggers nothing through this binder.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ShoppingCartEditAdapter$PresentViewHolder$$ViewBinder<T extends ShoppingCartEditAdapter.PresentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view with this id is cast to whatever type the field declares. In PresentViewHolder
        // that type is TextView, so the layout's view must be a TextView or a subclass of it, or
        // castView fails.
        view = finder.findRequiredView(source, R.id.checkbox_cart, "field 'checkboxCart'");
        target.checkboxCart = finder.castView(view, R.id.checkbox_cart, "field 'checkboxCart'");
        view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
        target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
        view = finder.findRequiredView(source, R.id.iv_cart_cover, "field 'ivCartCover'");
        target.ivCartCover = finder.castView(view, R.id.iv_cart_cover, "field 'ivCartCover'");
        view = finder.findRequiredView(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'");
        target.ivGoodsLogo = finder.castView(view, R.id.iv_goods_logo, "field 'ivGoodsLogo'");
        view = finder.findRequiredView(source, R.id.tv_cart_item, "field 'tvCartItem'");
        target.tvCartItem = finder.castView(view, R.id.tv_cart_item, "field 'tvCartItem'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.tv_taste, "field 'tvTaste'");
        target.tvTaste = finder.castView(view, R.id.tv_taste, "field 'tvTaste'");
        view = finder.findRequiredView(source, R.id.ll_item_size, "field 'llItemSize'");
        target.llItemSize = finder.castView(view, R.id.ll_item_size, "field 'llItemSize'");
        view = finder.findRequiredView(source, R.id.pcv_price, "field 'pcvPrice'");
        target.pcvPrice = finder.castView(view, R.id.pcv_price, "field 'pcvPrice'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.ll_item_container, "field 'llItemContainer'");
        target.llItemContainer = finder.castView(view, R.id.ll_item_container, "field 'llItemContainer'");
        // The id tv_present_item_count differs from the field name tvPresentCount. The message
        // string carries the field name, so a missing view is reported under that field.
        view = finder.findRequiredView(source, R.id.tv_present_item_count, "field 'tvPresentCount'");
        target.tvPresentCount = finder.castView(view, R.id.tv_present_item_count, "field 'tvPresentCount'");
    }

    @Override
    public void unbind(T target) {
        // This clears every field bound above, so a field added to bind needs a line here too.
        target.checkboxCart = null;
        target.ivCart = null;
        target.ivCartCover = null;
        target.ivGoodsLogo = null;
        target.tvCartItem = null;
        target.tvSize = null;
        target.tvTaste = null;
        target.llItemSize = null;
        target.pcvPrice = null;
        target.tvOriginalPrice = null;
        target.llItemContainer = null;
        target.tvPresentCount = null;
    }
}
