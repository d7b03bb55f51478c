/*
 * Binds the borrow-row holder's five view fields to the views with matching ids under the source
 * view and sends taps on the service button to the holder's click(); unbind nulls the same five
 * fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class BorrowList1Adapter$BorrowListHolder$$ViewBinder<T extends BorrowList1Adapter.BorrowListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent, so the row layout
    // must contain every id used here; lookups run in order, so the first missing id is the one
    // reported.
    view = finder.findRequiredView(source, R.id.riv_category_goods, "field 'rivCategoryGoods'");
    target.rivCategoryGoods = finder.castView(view, R.id.riv_category_goods, "field 'rivCategoryGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'click'");
    target.btnService = finder.castView(view, R.id.btn_service, "field 'btnService'");
    // DebouncingOnClickListener drops taps that arrive before the previous tap has been handled,
    // so a quick double tap calls click() only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click();
        }
      });
  }

  /**
   * Clears every field assigned in bind; the click listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.rivCategoryGoods = null;
    target.tvGoodsName = null;
    target.tvMoney = null;
    target.tvPhone = null;
    target.btnService = null;
  }
}
