/*
 * Wires a MyCollectionHolder to the views of one collection row through ButterKnife. bind looks up
 * each required view by id, casts it to the type of the holder field and stores it. It also
 * attaches debounced click listeners: taps on the edit checkbox go to onEdit and taps on the
 * increase icon go to onIvViewClicked. unbind clears every field that bind set, so the holder
 * keeps no references to the row's views.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

public class MyCollectionAdapter$MyCollectionHolder$$ViewBinder<T extends MyCollectionAdapter.MyCollectionHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in the quoted description, if the id is absent
    // from the row. A layout that lacks any of these ids therefore fails when the row is bound,
    // not later through a null field.
    view = (View) finder.findRequiredView(source, R.id.iv_collection_goods, "field 'mIvCollection'");
    target.mIvCollection = (ImageView) finder.castView(view, R.id.iv_collection_goods, "field 'mIvCollection'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.tv_spec, "field 'mTvSpec'");
    target.mTvSpec = (TextView) finder.castView(view, R.id.tv_spec, "field 'mTvSpec'");
    view = (View) finder.findRequiredView(source, R.id.tv_flavor, "field 'mTvFlavor'");
    target.mTvFlavor = (TextView) finder.castView(view, R.id.tv_flavor, "field 'mTvFlavor'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (PriceView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // One view serves as both the checkbox field and the click target. onEdit reads isChecked, and
    // a CheckBox has already toggled itself by the time its click listener runs, so onEdit sees
    // the new state.
    view = (View) finder.findRequiredView(source, R.id.cb_edit, "field 'mCbEdit' and method 'onEdit'");
    target.mCbEdit = (CheckBox) finder.castView(view, R.id.cb_edit, "field 'mCbEdit'");
    // DebouncingOnClickListener ignores a repeat tap until the main thread runs its re-enable
    // step, so a fast double tap reaches onEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEdit();
      }
    });
    // The increase icon passes the clicked view on, so the holder can hand it to the quantity
    // listener together with the item.
    view = (View) finder.findRequiredView(source, R.id.iv_increase, "field 'mIvIncrease' and method 'onIvViewClicked'");
    target.mIvIncrease = (ImageView) finder.castView(view, R.id.iv_increase, "field 'mIvIncrease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sold_out, "field 'mTvSoldOut'");
    target.mTvSoldOut = (TextView) finder.castView(view, R.id.tv_sold_out, "field 'mTvSoldOut'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners stay attached to the views.
    target.mIvCollection = null;
    target.mTvGoodsName = null;
    target.mTvSpec = null;
    target.mTvFlavor = null;
    target.mTvPrice = null;
    target.mCbEdit = null;
    target.mIvIncrease = null;
    target.mTvSoldOut = null;
  }
}
