/*
 * Binds PriceView's four TextView fields to the views with matching ids in its inflated layout,
 * and unbind clears them. PriceView calls bind right after inflating, before updateView writes
 * into these fields.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class PriceView$$ViewBinder<T extends PriceView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the id is missing from the layout, so every
    // PriceView layout must contain all four ids.
    view = (View) finder.findRequiredView(source, R.id.tv_price_float, "field 'mTvFloat'");
    target.mTvFloat = (TextView) finder.castView(view, R.id.tv_price_float, "field 'mTvFloat'");
    view = (View) finder.findRequiredView(source, R.id.tv_price_int, "field 'mTvInt'");
    target.mTvInt = (TextView) finder.castView(view, R.id.tv_price_int, "field 'mTvInt'");
    view = (View) finder.findRequiredView(source, R.id.tv_price_point, "field 'mTvPoint'");
    target.mTvPoint = (TextView) finder.castView(view, R.id.tv_price_point, "field 'mTvPoint'");
    view = (View) finder.findRequiredView(source, R.id.tv_price_symbol, "field 'mTvSymbol'");
    target.mTvSymbol = (TextView) finder.castView(view, R.id.tv_price_symbol, "field 'mTvSymbol'");
  }

  @Override
  public void unbind(T target) {
    target.mTvFloat = null;
    target.mTvInt = null;
    target.mTvPoint = null;
    target.mTvSymbol = null;
  }
}
