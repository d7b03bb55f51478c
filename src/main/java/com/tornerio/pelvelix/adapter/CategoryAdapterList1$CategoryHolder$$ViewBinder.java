/*
 * Binds the category row holder's fields to the views with matching ids under the source view and
 * attaches three click listeners. The reduce and add icons both call onIvViewClicked with the
 * tapped view, which tells them apart by its id; the whole item container calls onItemClick.
 * cartCountContainer, ivCover and mLLItemSize are stored as plain View without a cast. The item
 * container gets a listener but no field. unbind nulls every field set in bind.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CategoryAdapterList1$CategoryHolder$$ViewBinder<T extends CategoryAdapterList1.CategoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description when the id is missing, so the row layout
    // must hold all ids below; the first missing id in this order is the one reported.
    view = finder.findRequiredView(source, R.id.checkbox_cart, "field 'checkboxCart'");
    target.checkboxCart = finder.castView(view, R.id.checkbox_cart, "field 'checkboxCart'");
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
    target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    view = finder.findRequiredView(source, R.id.tv_cart_item, "field 'tvCartItem'");
    target.tvCartItem = finder.castView(view, R.id.tv_cart_item, "field 'tvCartItem'");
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
    // This view is both stored in a field and given a listener; the listener passes the tapped
    // view p0 through so the shared handler can switch on its id.
    view = finder.findRequiredView(source, R.id.iv_reduce_count, "field 'ivReduceCount' and method 'onIvViewClicked'");
    target.ivReduceCount = finder.castView(view, R.id.iv_reduce_count, "field 'ivReduceCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIvViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cart_item_count, "field 'tvCartItemCount'");
    target.tvCartItemCount = finder.castView(view, R.id.tv_cart_item_count, "field 'tvCartItemCount'");
    // Uses the same handler as the reduce icon; only the id of the view passed as p0 differs, e.g.
    // R.id.iv_cart_add selects the increase branch.
    view = finder.findRequiredView(source, R.id.iv_cart_add, "field 'ivCartAdd' and method 'onIvViewClicked'");
    target.ivCartAdd = finder.castView(view, R.id.iv_cart_add, "field 'ivCartAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIvViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
    target.tvCartSatisfied = finder.castView(view, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
    view = finder.findRequiredView(source, R.id.tv_cart_discount, "field 'tvCartDiscount'");
    target.tvCartDiscount = finder.castView(view, R.id.tv_cart_discount, "field 'tvCartDiscount'");
    view = finder.findRequiredView(source, R.id.ll_activity_flag_container, "field 'activityContainer'");
    target.activityContainer = finder.castView(view, R.id.ll_activity_flag_container, "field 'activityContainer'");
    // No castView here because the field is typed View, so any view class with this id fits.
    view = finder.findRequiredView(source, R.id.ll_cart_count_container, "field 'cartCountContainer'");
    target.cartCountContainer = view;
    view = finder.findRequiredView(source, R.id.iv_activity_icon, "field 'ivActivityIcon'");
    target.ivActivityIcon = finder.castView(view, R.id.iv_activity_icon, "field 'ivActivityIcon'");
    view = finder.findRequiredView(source, R.id.iv_cart_cover, "field 'ivCover'");
    target.ivCover = view;
    view = finder.findRequiredView(source, R.id.ll_item_size, "field 'mLLItemSize'");
    target.mLLItemSize = view;
    view = finder.findRequiredView(source, R.id.iv_goods_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_goods_logo, "field 'ivLogo'");
    // Only a listener is bound for this container; onItemClick takes no argument and finds the row
    // position in a tag set during bind.
    view = finder.findRequiredView(source, R.id.ll_item_container, "method 'onItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick();
        }
      });
  }

  /**
   * Clears exactly the fields set in bind; listeners attached to the views are not removed here.
   */
  @Override public void unbind(T target) {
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
    target.mLLItemSize = null;
    target.ivLogo = null;
  }
}
