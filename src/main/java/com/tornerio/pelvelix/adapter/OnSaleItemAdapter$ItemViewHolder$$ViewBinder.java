/*
 * Binds an OnSaleItemAdapter.ItemViewHolder to its goods row. bind looks up eight views by id,
 * casts each to the holder's field type and stores it. It also wires two click handlers: the
 * add-to-cart image calls onClick and the content container calls onItemClick. unbind sets all
 * eight fields back to null but leaves the listeners on their views. Every lookup goes through
 * findRequiredView, so a layout missing one of these ids fails during bind.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

public class OnSaleItemAdapter$ItemViewHolder$$ViewBinder<T extends OnSaleItemAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_car_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.iv_car_goods_img, "field 'mIvGoods'");
    target.mIvGoods = finder.castView(view, R.id.iv_car_goods_img, "field 'mIvGoods'");
    view = finder.findRequiredView(source, R.id.pv_car_goods_price, "field 'mPvPrice'");
    target.mPvPrice = finder.castView(view, R.id.pv_car_goods_price, "field 'mPvPrice'");
    // This view becomes both the mIvCarAdd field and the target of the onClick listener.
    view = finder.findRequiredView(source, R.id.iv_car_add, "field 'mIvCarAdd' and method 'onClick'");
    target.mIvCarAdd = finder.castView(view, R.id.iv_car_add, "field 'mIvCarAdd'");
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick();
      }
    });
    // The whole content area is kept as a field and is also the target for onItemClick.
    view = finder.findRequiredView(source, R.id.ll_goods_content, "field 'mLLContent' and method 'onItemClick'");
    target.mLLContent = finder.castView(view, R.id.ll_goods_content, "field 'mLLContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onItemClick();
      }
    });
    // The cast uses the holder's TextView field type, so iv_car_sold_out must be a TextView in the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_car_sold_out, "field 'mIvSoldOut'");
    target.mIvSoldOut = finder.castView(view, R.id.iv_car_sold_out, "field 'mIvSoldOut'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'mTvOriginPrice'");
    target.mTvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'mTvOriginPrice'");
    view = finder.findRequiredView(source, R.id.iv_goods_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.iv_goods_logo, "field 'mIvLogo'");
  }

  @Override public void unbind(T target) {
    target.mTvGoodsName = null;
    target.mIvGoods = null;
    target.mPvPrice = null;
    target.mIvCarAdd = null;
    target.mLLContent = null;
    target.mIvSoldOut = null;
    target.mTvOriginPrice = null;
    target.mIvLogo = null;
  }
}
