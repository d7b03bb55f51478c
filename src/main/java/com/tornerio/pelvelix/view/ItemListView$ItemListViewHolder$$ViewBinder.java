/*
 * Binds one ItemListViewHolder row view. bind fills the holder's eight view fields from the row.
 * It also puts debounced click listeners on the add button and on the whole item, and both call
 * target.onViewClicked with the clicked view, so the holder can branch on its id. unbind nulls the
 * same eight fields and leaves the listeners in place.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.makeramen.RoundedImageView;

public class ItemListView$ItemListViewHolder$$ViewBinder<T extends ItemListView.ItemListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivGoodsImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"), R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.tvGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.pvPrice = finder.castView((View) finder.findRequiredView(source, R.id.pv_price, "field 'pvPrice'"), R.id.pv_price, "field 'pvPrice'");
        target.tvOriginalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.rlOriginal = finder.castView((View) finder.findRequiredView(source, R.id.rl_original, "field 'rlOriginal'"), R.id.rl_original, "field 'rlOriginal'");
        // The add button is both a field and a click source, so it is looked up once, and that
        // same View is cast into the field and given the listener.
        View view = (View) finder.findRequiredView(source, R.id.iv_increase, "field 'ivIncrease' and method 'onViewClicked'");
        target.ivIncrease = finder.castView(view, R.id.iv_increase, "field 'ivIncrease'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run again, so
        // a double tap within one frame reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSoldOut = finder.castView((View) finder.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut'"), R.id.tv_sold_out, "field 'tvSoldOut'");
        target.ivLogo = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_logo, "field 'ivLogo'"), R.id.iv_goods_logo, "field 'ivLogo'");
        ((View) finder.findRequiredView(source, R.id.ll_item, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Only the field references are dropped here; the listeners set in bind remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.pvPrice = null;
        target.tvOriginalPrice = null;
        target.rlOriginal = null;
        target.ivIncrease = null;
        target.tvSoldOut = null;
        target.ivLogo = null;
    }
}
