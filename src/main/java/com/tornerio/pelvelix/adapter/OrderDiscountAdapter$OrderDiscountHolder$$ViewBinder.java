/*
 * Binds an OrderDiscountHolder to its row. bind finds the discount image, the name text and the
 * PriceView by id and stores them in the holder's three fields, and unbind sets them back to null.
 * No click handlers are attached, and a missing id makes findRequiredView fail during bind.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

public class OrderDiscountAdapter$OrderDiscountHolder$$ViewBinder<T extends OrderDiscountAdapter.OrderDiscountHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_discount, "field 'mIvDiscount'");
    target.mIvDiscount = finder.castView(view, R.id.iv_discount, "field 'mIvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_discount_name, "field 'mTvDisocunt'");
    target.mTvDisocunt = finder.castView(view, R.id.tv_discount_name, "field 'mTvDisocunt'");
    view = finder.findRequiredView(source, R.id.pv_price_discount, "field 'mPvDiscount'");
    target.mPvDiscount = finder.castView(view, R.id.pv_price_discount, "field 'mPvDiscount'");
  }

  @Override public void unbind(T target) {
    target.mIvDiscount = null;
    target.mTvDisocunt = null;
    target.mPvDiscount = null;
  }
}
