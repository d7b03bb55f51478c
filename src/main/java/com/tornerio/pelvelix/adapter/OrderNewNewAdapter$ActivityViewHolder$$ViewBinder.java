/*
 * Wires an ActivityViewHolder to the views of its row layout. bind looks up each required view by
 * id in source and stores it in the matching holder field, and unbind clears those same fields.
 * ButterKnife calls bind when the holder is built and unbind when it is released, so the two lists
 * of fields must stay in step.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderNewNewAdapter$ActivityViewHolder$$ViewBinder<T extends OrderNewNewAdapter.ActivityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.line1 = null;
        target.line2 = null;
        target.mIvImg = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvCount = null;
        target.mTvTotal = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The two divider views are stored as plain View. The image and text fields go through
        // castView so each is typed as its field. A missing id makes findRequiredView fail, with
        // the quoted field name in its message.
        target.line1 = (View) finder.findRequiredView(source, R.id.view_line, "field 'line1'");
        target.line2 = (View) finder.findRequiredView(source, R.id.view_line2, "field 'line2'");
        target.mIvImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_order_item_img, "field 'mIvImg'"), R.id.iv_order_item_img, "field 'mIvImg'");
        target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_name, "field 'mTvName'"), R.id.tv_order_item_name, "field 'mTvName'");
        target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_price, "field 'mTvPrice'"), R.id.tv_order_item_price, "field 'mTvPrice'");
        target.mTvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_count, "field 'mTvCount'"), R.id.tv_order_item_count, "field 'mTvCount'");
        target.mTvTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_total_price, "field 'mTvTotal'"), R.id.tv_order_item_total_price, "field 'mTvTotal'");
    }
}
