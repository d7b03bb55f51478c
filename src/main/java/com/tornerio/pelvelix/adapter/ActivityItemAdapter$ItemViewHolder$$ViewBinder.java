/*
 * Binds eight views of a goods cell to ItemViewHolder fields and routes two of them to click
 * handlers: the add-to-cart icon calls onClick and the content layout calls onItemClick. Every
 * lookup is required, and unbind nulls all eight fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ActivityItemAdapter$ItemViewHolder$$ViewBinder<T extends ActivityItemAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_car_name, "field 'mTvGoodsName'");
        target.mTvGoodsName = finder.castView(view, R.id.tv_car_name, "field 'mTvGoodsName'");
        view = (View) finder.findRequiredView(source, R.id.iv_car_goods_img, "field 'mIvGoods'");
        target.mIvGoods = finder.castView(view, R.id.iv_car_goods_img, "field 'mIvGoods'");
        view = (View) finder.findRequiredView(source, R.id.pv_car_goods_price, "field 'mPvPrice'");
        target.mPvPrice = finder.castView(view, R.id.pv_car_goods_price, "field 'mPvPrice'");
        // The same view is both cast into mIvCarAdd and given a listener; the listener captures
        // target, which is why target is declared final.
        view = (View) finder.findRequiredView(source, R.id.iv_car_add, "field 'mIvCarAdd' and method 'onClick'");
        target.mIvCarAdd = finder.castView(view, R.id.iv_car_add, "field 'mIvCarAdd'");
        // DebouncingOnClickListener briefly ignores repeated clicks, which keeps a quick double
        // tap from adding the item twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
        // A tap anywhere in the content layout opens the item's details, separately from the add
        // icon.
        view = (View) finder.findRequiredView(source, R.id.ll_goods_content, "field 'mLLContent' and method 'onItemClick'");
        target.mLLContent = finder.castView(view, R.id.ll_goods_content, "field 'mLLContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onItemClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_car_sold_out, "field 'mIvSoldOut'");
        target.mIvSoldOut = finder.castView(view, R.id.iv_car_sold_out, "field 'mIvSoldOut'");
        view = (View) finder.findRequiredView(source, R.id.tv_origin_price, "field 'mTvOriginPrice'");
        target.mTvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'mTvOriginPrice'");
        view = (View) finder.findRequiredView(source, R.id.iv_goods_logo, "field 'mIvLogo'");
        target.mIvLogo = finder.castView(view, R.id.iv_goods_logo, "field 'mIvLogo'");
    }

    /**
     * After unbind every bound field is null, so holder code that touches a view afterwards would
     * fail.
     */
    @Override public void unbind(T target) {
        target.mTvGoodsName = null;
        target.mIvGoods = null;
        target.mPvPrice = null;
        target.mIvCarAdd = null;
        target.mLLContent = null;
        target.mIvSoldOut = null;
        target.mTvOriginPrice = null;
        target.mIvLogo = null;
    }
}
