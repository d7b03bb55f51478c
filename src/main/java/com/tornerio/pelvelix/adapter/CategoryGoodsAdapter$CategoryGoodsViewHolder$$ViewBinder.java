/*
 * Binds a CategoryGoodsViewHolder to its item layout in the ButterKnife manner, and
 * ButterKnife.bind in the holder constructor finds this class by its name. Each field is filled by
 * looking its view up by resource id. The add button is wired to onClick and the content layout to
 * onItemClick. findRequiredView fails if an id is absent, and the description string names the
 * field in that error. unbind nulls every field it set.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CategoryGoodsAdapter$CategoryGoodsViewHolder$$ViewBinder<T extends CategoryGoodsAdapter.CategoryGoodsViewHolder> implements ViewBinder<T>{
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mTvGoodsName = finder.castView(finder.findRequiredView(source,R.id.tv_car_name,"field \'mTvGoodsName\'"),R.id.tv_car_name,"field \'mTvGoodsName\'");
        target.mIvGoods = finder.castView(finder.findRequiredView(source,R.id.iv_car_goods_img,"field \'mIvGoods\'"),R.id.iv_car_goods_img,"field \'mIvGoods\'");
        target.mPvPrice = finder.castView(finder.findRequiredView(source,R.id.pv_car_goods_price,"field \'mPvPrice\'"),R.id.pv_car_goods_price,"field \'mPvPrice\'");
        // The add button is looked up once and used both as the field value and as the click
        // source.
        View view = (View)finder.findRequiredView(source,R.id.iv_car_add,"field \'mIvCarAdd\' and method \'onClick\'");
        target.mIvCarAdd = finder.castView(view,R.id.iv_car_add,"field \'mIvCarAdd\'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick();
            }
        });
        // The view variable is reused for the second clickable view, the content layout.
        view = (View) finder.findRequiredView(source,R.id.ll_goods_content,"field 'mLLContent' and method 'onItemClick'");
        target.mLLContent = finder.castView(view,R.id.ll_goods_content,"field 'mLLContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onItemClick();
            }
        });
        target.mIvSoldOut = (TextView) finder.castView(finder.findRequiredView(source,R.id.iv_car_sold_out,"field 'mIvSoldOut'"),R.id.iv_car_sold_out,"field 'mIvSoldOut'");
        target.mTvOriginPrice = (TextView) finder.castView(finder.findRequiredView(source,R.id.tv_origin_price,"field 'mTvOriginPrice'"),R.id.tv_origin_price,"field 'mTvOriginPrice'");
        target.mIvLogo = (ImageView) finder.castView(finder.findRequiredView(source,R.id.iv_goods_logo,"field 'mIvLogo'"),R.id.iv_goods_logo,"field 'mIvLogo'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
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
