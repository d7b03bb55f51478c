/*
 * Wires a CategoryHolder to its row layout. bind looks up each required child view by id, casts it
 * into the matching holder field, and attaches debounced click listeners that forward to the
 * holder's handlers; unbind clears the same fields. ButterKnife.bind in the holder's constructor
 * calls bind, so every id here must exist in the inflated row, or the lookup fails with the quoted
 * field description. Reduce and increase share one handler, which tells them apart by view id.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ActivityGoodsListAdapter$CategoryHolder$$ViewBinder<T extends ActivityGoodsListAdapter.CategoryHolder> implements ButterKnife.ViewBinder<T> {


  /**
   * Each lookup-and-cast pair uses the same id. The description string only labels the error when
   * the view is absent or has the wrong type. The local view is reused as a scratch variable from
   * one pair to the next.
   */
  public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.riv_category_goods, "field 'rivCategoryGoods'");
    target.rivCategoryGoods = finder.castView(view, R.id.riv_category_goods, "field 'rivCategoryGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
    view = finder.findRequiredView(source, R.id.tv_flavor, "field 'tvFlavor'");
    target.tvFlavor = finder.castView(view, R.id.tv_flavor, "field 'tvFlavor'");
    view = finder.findRequiredView(source, R.id.pv_price, "field 'pvPrice'");
    target.pvPrice = finder.castView(view, R.id.pv_price, "field 'pvPrice'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.rl_original, "field 'rlOriginal'");
    target.rlOriginal = finder.castView(view, R.id.rl_original, "field 'rlOriginal'");
    // The reduce button is both stored as a field and given a click listener.
    // DebouncingOnClickListener guards against rapid repeat taps changing the cart count more than
    // once.
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onIvViewClicked'");
    target.ivReduce = finder.castView(view, R.id.iv_reduce, "field 'ivReduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    // Increase goes to the same onIvViewClicked as reduce, and the holder picks the action from
    // v.getId().
    view = finder.findRequiredView(source, R.id.iv_increase, "field 'ivIncrease' and method 'onIvViewClicked'");
    target.ivIncrease = finder.castView(view, R.id.iv_increase, "field 'ivIncrease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut'");
    target.tvSoldOut = finder.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'");
    view = finder.findRequiredView(source, R.id.iv_activity_icon, "field 'ivActivityIcon'");
    target.ivActivityIcon = finder.castView(view, R.id.iv_activity_icon, "field 'ivActivityIcon'");
    view = finder.findRequiredView(source, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
    target.tvCartSatisfied = finder.castView(view, R.id.tv_cart_satisfied, "field 'tvCartSatisfied'");
    view = finder.findRequiredView(source, R.id.ll_activity_flag_container, "field 'llActivityFlagContainer'");
    target.llActivityFlagContainer = finder.castView(view, R.id.ll_activity_flag_container, "field 'llActivityFlagContainer'");
    // The favourite marker is kept as a plain View with no cast, because the holder only toggles
    // its visibility.
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'collectionView'");
    target.collectionView = view;
    // The row container is looked up only for its click, so it gets no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_category, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  /**
   * Nulls every view field set in bind so the holder drops its references to the layout. The click
   * listeners stay attached to the views themselves.
   */
  public void unbind(T target) {
    target.rivCategoryGoods = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvFlavor = null;
    target.pvPrice = null;
    target.tvOriginalPrice = null;
    target.rlOriginal = null;
    target.ivReduce = null;
    target.tvGoodsNum = null;
    target.ivIncrease = null;
    target.tvSoldOut = null;
    target.ivActivityIcon = null;
    target.tvCartSatisfied = null;
    target.llActivityFlagContainer = null;
    target.collectionView = null;
  }

}
