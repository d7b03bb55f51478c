/*
 * Wires every view of a product row into a SearchResultAdapter.ItemViewHolder. Each id is looked
 * up as required, cast to the field's type and stored. The minus and plus icons also get click
 * listeners that call back into the holder. The holder's constructor depends on this having run,
 * because it reads tvOriginalPrice right after binding, and the adapter's bind step then fills
 * these fields for each row. unbind nulls the same nineteen fields that bind sets.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

public class SearchResultAdapter$ItemViewHolder$$ViewBinder<T extends SearchResultAdapter.ItemViewHolder>
		implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the inflated row lacks the id, so
    // every id here must exist in the item_shopping_cart layout that the adapter inflates for
    // product rows.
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
    // The description names both the field and the handler because this one view is stored and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.iv_reduce_count, "field 'ivReduceCount' and method 'onReduceClick'");
    target.ivReduceCount = finder.castView(view, R.id.iv_reduce_count, "field 'ivReduceCount'");
    // ButterKnife's debouncing listener collapses rapid repeat taps, so a quick double tap does
    // not send two reduce requests through the holder to the adapter's callback.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onReduceClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_cart_item_count, "field 'tvCartItemCount'");
    target.tvCartItemCount = finder.castView(view, R.id.tv_cart_item_count, "field 'tvCartItemCount'");
    // Unlike the minus icon, the plus handler receives the clicked view, which onAddClick uses as
    // the toast's context when stock runs out.
    view = finder.findRequiredView(source, R.id.iv_cart_add, "field 'ivCartAdd' and method 'onAddClick'");
    target.ivCartAdd = finder.castView(view, R.id.iv_cart_add, "field 'ivCartAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onAddClick(v);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
    target.tvCartSatisfied = finder.castView(view, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
    view = finder.findRequiredView(source, R.id.tv_cart_discount, "field 'tvCartDiscount'");
    target.tvCartDiscount = finder.castView(view, R.id.tv_cart_discount, "field 'tvCartDiscount'");
    view = finder.findRequiredView(source, R.id.ll_activity_flag_container, "field 'activityContainer'");
    target.activityContainer = finder.castView(view, R.id.ll_activity_flag_container, "field 'activityContainer'");
    // cartCountContainer is declared as a plain View, so the found view is stored without a cast;
    // ivCover below is handled the same way.
    view = finder.findRequiredView(source, R.id.ll_cart_count_container, "field 'cartCountContainer'");
    target.cartCountContainer = view;
    view = finder.findRequiredView(source, R.id.iv_activity_icon, "field 'ivActivityIcon'");
    target.ivActivityIcon = finder.castView(view, R.id.iv_activity_icon, "field 'ivActivityIcon'");
    view = finder.findRequiredView(source, R.id.iv_cart_cover, "field 'ivCover'");
    target.ivCover = view;
    view = finder.findRequiredView(source, R.id.iv_goods_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_goods_logo, "field 'ivLogo'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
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
    target.ivLogo = null;
  }
}
