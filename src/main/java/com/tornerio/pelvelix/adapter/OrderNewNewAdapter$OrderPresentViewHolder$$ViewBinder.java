/*
 * Wires an OrderPresentViewHolder to the views of its row: bind finds seven required views by id
 * in source and stores them in the holder, and unbind sets the same seven fields back to null.
 * Apart from the present-type tag, the ids are the same ones the other order rows use, so this
 * layout must contain all of them.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderNewNewAdapter$OrderPresentViewHolder$$ViewBinder<T extends OrderNewNewAdapter.OrderPresentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.line1 = null;
        target.mIvImg = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvCount = null;
        target.mTvTotal = null;
        target.mIvPresentType = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The divider is kept as a plain View, so it needs no castView step; a missing id makes
        // findRequiredView fail naming field 'line1'.
        target.line1 = (View) finder.findRequiredView(source, R.id.view_line, "field 'line1'");
        target.mIvImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_order_item_img, "field 'mIvImg'"), R.id.iv_order_item_img, "field 'mIvImg'");
        target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_name, "field 'mTvName'"), R.id.tv_order_item_name, "field 'mTvName'");
        target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_price, "field 'mTvPrice'"), R.id.tv_order_item_price, "field 'mTvPrice'");
        target.mTvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_count, "field 'mTvCount'"), R.id.tv_order_item_count, "field 'mTvCount'");
        target.mTvTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_total_price, "field 'mTvTotal'"), R.id.tv_order_item_total_price, "field 'mTvTotal'");
        // The tag is found under the tv_present_type id and stored in mIvPresentType, which the
        // adapter declares as a TextView so it can take the label text set on it.
        target.mIvPresentType = finder.castView((View) finder.findRequiredView(source, R.id.tv_present_type, "field 'mIvPresentType'"), R.id.tv_present_type, "field 'mIvPresentType'");
    }
}
