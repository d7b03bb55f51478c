/*
 * Wires an OrderSoldOutViewHolder to its row: bind looks up only the image, name and price views
 * by id in source, and unbind nulls those three fields again. The sold-out row has no count or
 * total views, so this layout needs just these three ids.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderNewNewAdapter$OrderSoldOutViewHolder$$ViewBinder<T extends OrderNewNewAdapter.OrderSoldOutViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.mIvImg = null;
        target.mTvName = null;
        target.mTvPrice = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_order_item_img, "field 'mIvImg'"), R.id.iv_order_item_img, "field 'mIvImg'");
        target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_name, "field 'mTvName'"), R.id.tv_order_item_name, "field 'mTvName'");
        target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_price, "field 'mTvPrice'"), R.id.tv_order_item_price, "field 'mTvPrice'");
    }
}
