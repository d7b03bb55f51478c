/*
 * Attaches the six widget fields of a CousultList1Adapter.CousultHolder to views in the consult
 * row, and detaches them again. bind requires each id to exist in the source and casts it to the
 * field's type: a RoundedImageView for the image, a Button for the call button and TextViews for
 * the rest. unbind nulls all six, so every consult layout must contain these ids.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.makeramen.RoundedImageView;

public class CousultList1Adapter$CousultHolder$$ViewBinder<T extends CousultList1Adapter.CousultHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder throws if a required view is missing or the cast fails, and names the field given
   * in quotes.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riv_category_goods, "field 'rivCategoryGoods'");
    target.rivCategoryGoods = finder.castView(view, R.id.riv_category_goods, "field 'rivCategoryGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.btn_service, "field 'btnService'");
    target.btnService = finder.castView(view, R.id.btn_service, "field 'btnService'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
  }

  /**
   * Clears each field set in bind so the recycled holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.rivCategoryGoods = null;
    target.tvGoodsName = null;
    target.tvMoney = null;
    target.tvPhone = null;
    target.btnService = null;
    target.tvLimit = null;
  }
}
