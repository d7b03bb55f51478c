/*
 * Connects an OnSaleAdapter.ViewHolder to the views of one sale-item row through ButterKnife. bind
 * finds each required view by id. Fields typed as a specific widget get a cast, and plain View
 * fields are stored as found. It then attaches debounced click listeners: the reduce and add icons
 * both go to onIvViewClicked, which tells them apart by view id, and the item container goes to
 * onItemClick. unbind nulls every field that bind set. The container has no field, so only its
 * listener refers to it.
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

public class OnSaleAdapter$ViewHolder$$ViewBinder<T extends OnSaleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with the quoted field description when the id is missing from
    // the inflated layout. bind therefore either fills every field or fails.
    view = (View) finder.findRequiredView(source, R.id.checkbox_cart, "field 'checkboxCart'");
    target.checkboxCart = (CheckBox) finder.castView(view, R.id.checkbox_cart, "field 'checkboxCart'");
    view = (View) finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
    target.ivCart = (ImageView) finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    view = (View) finder.findRequiredView(source, R.id.tv_cart_item, "field 'tvCartItem'");
    target.tvCartItem = (TextView) finder.castView(view, R.id.tv_cart_item, "field 'tvCartItem'");
    view = (View) finder.findRequiredView(source, R.id.iv_collection_flag, "field 'ivCollectionFlag'");
    target.ivCollectionFlag = (ImageView) finder.castView(view, R.id.iv_collection_flag, "field 'ivCollectionFlag'");
    view = (View) finder.findRequiredView(source, R.id.tv_available, "field 'tvAvailable'");
    target.tvAvailable = (TextView) finder.castView(view, R.id.tv_available, "field 'tvAvailable'");
    view = (View) finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = (TextView) finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = (View) finder.findRequiredView(source, R.id.tv_taste, "field 'tvTaste'");
    target.tvTaste = (TextView) finder.castView(view, R.id.tv_taste, "field 'tvTaste'");
    view = (View) finder.findRequiredView(source, R.id.pcv_price, "field 'pcvPrice'");
    target.pcvPrice = (PriceView) finder.castView(view, R.id.pcv_price, "field 'pcvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = (TextView) finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    // Reduce and add share one handler. That handler switches on R.id.iv_reduce_count and
    // R.id.iv_cart_add, so the ids bound here must match those cases or the tap does nothing.
    view = (View) finder.findRequiredView(source, R.id.iv_reduce_count, "field 'ivReduceCount' and method 'onIvViewClicked'");
    target.ivReduceCount = (ImageView) finder.castView(view, R.id.iv_reduce_count, "field 'ivReduceCount'");
    // DebouncingOnClickListener drops a repeat tap until the main thread runs its re-enable step,
    // so a fast double tap on reduce or add counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cart_item_count, "field 'tvCartItemCount'");
    target.tvCartItemCount = (TextView) finder.castView(view, R.id.tv_cart_item_count, "field 'tvCartItemCount'");
    view = (View) finder.findRequiredView(source, R.id.iv_cart_add, "field 'ivCartAdd' and method 'onIvViewClicked'");
    target.ivCartAdd = (ImageView) finder.castView(view, R.id.iv_cart_add, "field 'ivCartAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
    target.tvCartSatisfied = (TextView) finder.castView(view, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
    view = (View) finder.findRequiredView(source, R.id.tv_cart_discount, "field 'tvCartDiscount'");
    target.tvCartDiscount = (TextView) finder.castView(view, R.id.tv_cart_discount, "field 'tvCartDiscount'");
    view = (View) finder.findRequiredView(source, R.id.ll_activity_flag_container, "field 'activityContainer'");
    target.activityContainer = (LinearLayout) finder.castView(view, R.id.ll_activity_flag_container, "field 'activityContainer'");
    // Stored as a plain View with no cast, so any view type works for this id. The cover,
    // item-size row and footer below are stored the same way.
    view = (View) finder.findRequiredView(source, R.id.ll_cart_count_container, "field 'cartCountContainer'");
    target.cartCountContainer = view;
    view = (View) finder.findRequiredView(source, R.id.iv_activity_icon, "field 'ivActivityIcon'");
    target.ivActivityIcon = (ImageView) finder.castView(view, R.id.iv_activity_icon, "field 'ivActivityIcon'");
    view = (View) finder.findRequiredView(source, R.id.iv_cart_cover, "field 'ivCover'");
    target.ivCover = view;
    view = (View) finder.findRequiredView(source, R.id.ll_item_size, "field 'mLLItemSize'");
    target.mLLItemSize = view;
    view = (View) finder.findRequiredView(source, R.id.iv_goods_logo, "field 'ivLogo'");
    target.ivLogo = (ImageView) finder.castView(view, R.id.iv_goods_logo, "field 'ivLogo'");
    view = (View) finder.findRequiredView(source, R.id.view_footer, "field 'viewFooter'");
    target.viewFooter = view;
    // This view is bound only for its click. The row's data reaches onItemClick through the
    // position tag that bindViewToHolder puts on tvCartItem, not through this view.
    view = (View) finder.findRequiredView(source, R.id.ll_item_container, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls fields in the order they were bound. The click listeners stay attached to the views.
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
    target.viewFooter = null;
  }
}
