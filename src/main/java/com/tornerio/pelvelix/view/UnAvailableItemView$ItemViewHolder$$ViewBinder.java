/*
 * Binds one row holder of the unavailable-items list. It fills six view fields by id, and the
 * remove icon both goes into a field and has its clicks routed to onItemRemove. The binding must
 * run after the row is inflated, because every view is required and a missing id fails the bind.
 * unbind nulls all six fields.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class UnAvailableItemView$ItemViewHolder$$ViewBinder<T extends UnAvailableItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_car_goods, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.cb_car_goods, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.iv_car_goods, "field 'mIvCarGoods'");
    target.mIvCarGoods = finder.castView(view, R.id.iv_car_goods, "field 'mIvCarGoods'");
    view = finder.findRequiredView(source, R.id.tv_car_goods_name, "field 'mTvCarName'");
    target.mTvCarName = finder.castView(view, R.id.tv_car_goods_name, "field 'mTvCarName'");
    view = finder.findRequiredView(source, R.id.pv_price, "field 'mPvPrice'");
    target.mPvPrice = finder.castView(view, R.id.pv_price, "field 'mPvPrice'");
    view = finder.findRequiredView(source, R.id.tv_car_goods_size, "field 'mTvCarGoodsSize'");
    target.mTvCarGoodsSize = finder.castView(view, R.id.tv_car_goods_size, "field 'mTvCarGoodsSize'");
    // A single lookup serves both the field and the click handler, as the description string
    // records.
    view = finder.findRequiredView(source, R.id.iv_remove, "field 'mIvRemove' and method 'onItemRemove'");
    target.mIvRemove = finder.castView(view, R.id.iv_remove, "field 'mIvRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onItemRemove reads the item from the icon's tag, which onBindViewHolder sets for each
        // row.
        target.onItemRemove();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind.
    target.mCheckBox = null;
    target.mIvCarGoods = null;
    target.mTvCarName = null;
    target.mPvPrice = null;
    target.mTvCarGoodsSize = null;
    target.mIvRemove = null;
  }
}
