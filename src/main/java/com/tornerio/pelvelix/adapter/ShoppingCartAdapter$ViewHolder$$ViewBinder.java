/*
 * Binds the regular swipeable cart row by storing its 22 views in ViewHolder fields and hooking
 * the minus and plus icons to onReduceClick and onAddClick. ViewHolder's constructor calls
 * ButterKnife.bind, so these fields are already filled when the constructor attaches its own
 * container click listener and strikes through tvOriginalPrice. unbind nulls all 22 fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ShoppingCartAdapter$ViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.checkboxCart = finder.castView(finder.<View>findRequiredView(source, R.id.checkbox_cart, "field 'checkboxCart'"), R.id.checkbox_cart, "field 'checkboxCart'");
    target.ivCart = finder.castView(finder.<View>findRequiredView(source, R.id.iv_cart, "field 'ivCart'"), R.id.iv_cart, "field 'ivCart'");
    target.tvCartItem = finder.castView(finder.<View>findRequiredView(source, R.id.tv_cart_item, "field 'tvCartItem'"), R.id.tv_cart_item, "field 'tvCartItem'");
    target.ivCollectionFlag = finder.castView(finder.<View>findRequiredView(source, R.id.iv_collection_flag, "field 'ivCollectionFlag'"), R.id.iv_collection_flag, "field 'ivCollectionFlag'");
    target.tvAvailable = finder.castView(finder.<View>findRequiredView(source, R.id.tv_available, "field 'tvAvailable'"), R.id.tv_available, "field 'tvAvailable'");
    target.tvSize = finder.castView(finder.<View>findRequiredView(source, R.id.tv_size, "field 'tvSize'"), R.id.tv_size, "field 'tvSize'");
    target.tvTaste = finder.castView(finder.<View>findRequiredView(source, R.id.tv_taste, "field 'tvTaste'"), R.id.tv_taste, "field 'tvTaste'");
    target.pcvPrice = finder.castView(finder.<View>findRequiredView(source, R.id.pcv_price, "field 'pcvPrice'"), R.id.pcv_price, "field 'pcvPrice'");
    target.tvOriginalPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'");
    // A single lookup feeds both the ivReduceCount field and the click listener below.
    view = finder.findRequiredView(source, R.id.iv_reduce_count, "field 'ivReduceCount' and method 'onReduceClick'");
    target.ivReduceCount = finder.castView(view, R.id.iv_reduce_count, "field 'ivReduceCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onReduceClick takes no argument, so the clicked view is dropped. The handler reads the
        // row's bean from activityContainer's tag instead.
        target.onReduceClick();
      }
    });
    target.tvCartItemCount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_cart_item_count, "field 'tvCartItemCount'"), R.id.tv_cart_item_count, "field 'tvCartItemCount'");
    view = finder.findRequiredView(source, R.id.iv_cart_add, "field 'ivCartAdd' and method 'onAddClick'");
    target.ivCartAdd = finder.castView(view, R.id.iv_cart_add, "field 'ivCartAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onAddClick receives the clicked view so it has a Context for its out-of-stock toast.
        target.onAddClick(v);
      }
    });
    target.tvCartSatisfied = finder.castView(finder.<View>findRequiredView(source, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'"), R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
    target.tvCartDiscount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_cart_discount, "field 'tvCartDiscount'"), R.id.tv_cart_discount, "field 'tvCartDiscount'");
    target.activityContainer = finder.castView(finder.<View>findRequiredView(source, R.id.ll_activity_flag_container, "field 'activityContainer'"), R.id.ll_activity_flag_container, "field 'activityContainer'");
    target.cartCountContainer = finder.findRequiredView(source, R.id.ll_cart_count_container, "field 'cartCountContainer'");
    target.ivActivityIcon = finder.castView(finder.<View>findRequiredView(source, R.id.iv_activity_icon, "field 'ivActivityIcon'"), R.id.iv_activity_icon, "field 'ivActivityIcon'");
    // ivCover, container, divider and footLine1 are plain View fields and are assigned without a
    // cast. ivCover uses iv_cart_cover and ivLogo uses iv_goods_logo, the same ids that the
    // gift-row binder uses for ivCartCover and ivGoodsLogo.
    target.ivCover = finder.findRequiredView(source, R.id.iv_cart_cover, "field 'ivCover'");
    target.ivLogo = finder.castView(finder.<View>findRequiredView(source, R.id.iv_goods_logo, "field 'ivLogo'"), R.id.iv_goods_logo, "field 'ivLogo'");
    // The container bound from ll_item_container is the tap target that ViewHolder uses to toggle
    // the item's selection.
    target.container = finder.findRequiredView(source, R.id.ll_item_container, "field 'container'");
    // The divider field is bound from ll_divider.
    target.divider = finder.findRequiredView(source, R.id.ll_divider, "field 'divider'");
    target.footLine1 = finder.findRequiredView(source, R.id.view_foot_line1, "field 'footLine1'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners on the minus and plus icons stay on
    // their views.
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
    target.container = null;
    target.divider = null;
    target.footLine1 = null;
  }
}
