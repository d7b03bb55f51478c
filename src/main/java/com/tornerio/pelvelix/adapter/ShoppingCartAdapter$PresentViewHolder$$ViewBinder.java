/*
 * Fills the twelve view fields of a gift row's PresentViewHolder by finding each view by resource
 * id inside source. No click handlers are attached. unbind sets the same twelve fields back to
 * null.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ShoppingCartAdapter$PresentViewHolder$$ViewBinder<T extends ShoppingCartAdapter.PresentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to each field's declared type. The quoted text names the
    // field in the error raised when a required view is missing or has the wrong type.
    target.ivCart = finder.castView(finder.<View>findRequiredView(source, R.id.iv_cart, "field 'ivCart'"), R.id.iv_cart, "field 'ivCart'");
    target.ivCartCover = finder.castView(finder.<View>findRequiredView(source, R.id.iv_cart_cover, "field 'ivCartCover'"), R.id.iv_cart_cover, "field 'ivCartCover'");
    target.ivGoodsLogo = finder.castView(finder.<View>findRequiredView(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'"), R.id.iv_goods_logo, "field 'ivGoodsLogo'");
    target.tvCartItem = finder.castView(finder.<View>findRequiredView(source, R.id.tv_cart_item, "field 'tvCartItem'"), R.id.tv_cart_item, "field 'tvCartItem'");
    target.tvSize = finder.castView(finder.<View>findRequiredView(source, R.id.tv_size, "field 'tvSize'"), R.id.tv_size, "field 'tvSize'");
    target.llItemContainer = finder.castView(finder.<View>findRequiredView(source, R.id.ll_item_container, "field 'llItemContainer'"), R.id.ll_item_container, "field 'llItemContainer'");
    target.tvPresentCount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_present_item_count, "field 'tvPresentCount'"), R.id.tv_present_item_count, "field 'tvPresentCount'");
    target.tvPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvActivityFlag = finder.castView(finder.<View>findRequiredView(source, R.id.tv_activity_flag, "field 'tvActivityFlag'"), R.id.tv_activity_flag, "field 'tvActivityFlag'");
    target.tvCountTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_count_title, "field 'tvCountTitle'"), R.id.tv_count_title, "field 'tvCountTitle'");
    // Both dividers are plain View fields, bound from view_present_divider and
    // view_present_divider2 without a cast.
    target.divider = finder.findRequiredView(source, R.id.view_present_divider, "field 'divider'");
    target.divider2 = finder.findRequiredView(source, R.id.view_present_divider2, "field 'divider2'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops this holder's references to the row's views once the row is
    // released.
    target.ivCart = null;
    target.ivCartCover = null;
    target.ivGoodsLogo = null;
    target.tvCartItem = null;
    target.tvSize = null;
    target.llItemContainer = null;
    target.tvPresentCount = null;
    target.tvPrice = null;
    target.tvActivityFlag = null;
    target.tvCountTitle = null;
    target.divider = null;
    target.divider2 = null;
  }
}
