/*
 * Wires an OrderNormalViewHolder to its row layout: bind finds the image and four text views by id
 * in source and assigns them to the holder, and unbind nulls the same five fields. Every field set
 * in bind is cleared in unbind, so adding a view means editing both methods.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderNewNewAdapter$OrderNormalViewHolder$$ViewBinder<T extends OrderNewNewAdapter.OrderNormalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.mIvImg = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvCount = null;
        target.mTvTotal = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView types each found view as the field it fills; the quoted field name only appears
        // in the failure message when an id is missing from the layout.
        target.mIvImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_order_item_img, "field 'mIvImg'"), R.id.iv_order_item_img, "field 'mIvImg'");
        target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_name, "field 'mTvName'"), R.id.tv_order_item_name, "field 'mTvName'");
        target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_price, "field 'mTvPrice'"), R.id.tv_order_item_price, "field 'mTvPrice'");
        target.mTvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_count, "field 'mTvCount'"), R.id.tv_order_item_count, "field 'mTvCount'");
        target.mTvTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_total_price, "field 'mTvTotal'"), R.id.tv_order_item_total_price, "field 'mTvTotal'");
    }
}
