/*
 * Wires the views of a GoodsDetailDialogView to its package-private fields and click handlers.
 * bind looks up each view by resource id under source, casts it to the field's type and stores it
 * on the target. Four of those views also get click listeners that call back into the target.
 * unbind clears every field that bind set, but it leaves the listeners attached to the views
 * themselves.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class GoodsDetailDialogView$$ViewBinder<T extends GoodsDetailDialogView> implements ButterKnife.ViewBinder<T> {
  // Each lookup goes through findRequiredView, which fails with the quoted description in its
  // message when the id is absent from source, so the layout must contain all twenty ids. The view
  // local is reused for each view that needs both a field and a listener.
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ibtn_car_close, "field 'ibtnCarClose' and method 'onViewClicked'");
    target.ibtnCarClose = finder.castView(view, R.id.ibtn_car_close, "field 'ibtnCarClose'");
    // The close, reduce and increase buttons all route to onViewClicked with the clicked view,
    // which then branches on its id. The debouncing listener ignores a tap that follows another
    // too closely, so one quick double tap does not send two count changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCarGoodsImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_car_goods_img, "field 'ivCarGoodsImg'"), R.id.iv_car_goods_img, "field 'ivCarGoodsImg'");
    target.rl = finder.castView((View) finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    target.tvCarGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_goods_name, "field 'tvCarGoodsName'"), R.id.tv_car_goods_name, "field 'tvCarGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.item_collection, "field 'ivCollection' and method 'onCollectionClick'");
    target.ivCollection = finder.castView(view, R.id.item_collection, "field 'ivCollection'");
    // The favourite icon calls onCollectionClick, which takes no view because that handler serves
    // only this one button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCollectionClick();
      }
    });
    target.tvSpec = finder.castView((View) finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'"), R.id.tv_spec, "field 'tvSpec'");
    target.pvPrice = finder.castView((View) finder.findRequiredView(source, R.id.pv_price, "field 'pvPrice'"), R.id.pv_price, "field 'pvPrice'");
    target.tvOriginalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.rlOriginal = finder.castView((View) finder.findRequiredView(source, R.id.rl_original, "field 'rlOriginal'"), R.id.rl_original, "field 'rlOriginal'");
    view = (View) finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
    target.ivReduce = finder.castView(view, R.id.iv_reduce, "field 'ivReduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'"), R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = (View) finder.findRequiredView(source, R.id.iv_increase, "field 'ivIncrease' and method 'onViewClicked'");
    target.ivIncrease = finder.castView(view, R.id.iv_increase, "field 'ivIncrease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These layouts and the sold-out label are stored as plain View without castView, since the
    // target only toggles their visibility.
    target.goodsTasteLayout = (View) finder.findRequiredView(source, R.id.ll_goods_taste, "field 'goodsTasteLayout'");
    target.goodsRemarkLayout = (View) finder.findRequiredView(source, R.id.ll_goods_remark, "field 'goodsRemarkLayout'");
    target.mTvTaste = finder.castView((View) finder.findRequiredView(source, R.id.tv_taste, "field 'mTvTaste'"), R.id.tv_taste, "field 'mTvTaste'");
    target.mTvRemarks = finder.castView((View) finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'"), R.id.tv_remarks, "field 'mTvRemarks'");
    target.counterController = (View) finder.findRequiredView(source, R.id.ll_goods_counter_controller, "field 'counterController'");
    target.tvSoldOut = (View) finder.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut'");
    target.goodItemSize = (View) finder.findRequiredView(source, R.id.ll_goods_size, "field 'goodItemSize'");
    target.tvAvailable = finder.castView((View) finder.findRequiredView(source, R.id.tv_available, "field 'tvAvailable'"), R.id.tv_available, "field 'tvAvailable'");
  }

  // Nulls each bound field. After this, any target method that touches a view, such as setData or
  // a presenter callback, would throw a NullPointerException.
  @Override public void unbind(T target) {
    target.ibtnCarClose = null;
    target.ivCarGoodsImg = null;
    target.rl = null;
    target.tvCarGoodsName = null;
    target.ivCollection = null;
    target.tvSpec = null;
    target.pvPrice = null;
    target.tvOriginalPrice = null;
    target.rlOriginal = null;
    target.ivReduce = null;
    target.tvGoodsNum = null;
    target.ivIncrease = null;
    target.goodsTasteLayout = null;
    target.goodsRemarkLayout = null;
    target.mTvTaste = null;
    target.mTvRemarks = null;
    target.counterController = null;
    target.tvSoldOut = null;
    target.goodItemSize = null;
    target.tvAvailable = null;
  }
}
