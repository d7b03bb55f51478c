/*
 * Connects a GoodsDetailDialog to its layout. bind looks up each required view by id in source,
 * casts it and stores it in the target's field. The close, favourite, minus and plus views also
 * get a debouncing listener. Every listener passes the tapped view to the same
 * target.onViewClicked, so that method must switch on the id. unbind nulls all eighteen fields but
 * leaves the listeners on the views.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;

public class GoodsDetailDialog$$ViewBinder<T extends GoodsDetailDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The local view variable is reused for each clickable view. Each one is looked up once,
        // stored as the field and then given the listener, so the field and the listener always
        // share one view.
        View view = (View)finder.findRequiredView(source, R.id.ibtn_car_close, "field \'ibtnCarClose\' and method \'onViewClicked\'");
        target.ibtnCarClose = (ImageView)finder.castView(view, R.id.ibtn_car_close, "field \'ibtnCarClose\'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap on close does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivCarGoodsImg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_car_goods_img, "field \'ivCarGoodsImg\'"), R.id.iv_car_goods_img, "field \'ivCarGoodsImg\'");
        target.rl = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl, "field \'rl\'"), R.id.rl, "field \'rl\'");
        target.tvCarGoodsName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_car_goods_name, "field \'tvCarGoodsName\'"), R.id.tv_car_goods_name, "field \'tvCarGoodsName\'");
        // The id is item_collection while the field is ivCollection; the description string names
        // the field so that a lookup failure reports which field it was.
        view  = (View)finder.findRequiredView(source, R.id.item_collection, "field \'ivCollection\' and method \'onViewClicked\'");
        target.ivCollection = (ImageView)finder.castView(view, R.id.item_collection, "field \'ivCollection\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSpec = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_spec, "field \'tvSpec\'"), R.id.tv_spec, "field \'tvSpec\'");
        target.pvPrice = (PriceView)finder.castView((View)finder.findRequiredView(source, R.id.pv_price, "field \'pvPrice\'"), R.id.pv_price, "field \'pvPrice\'");
        target.tvOriginalPrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_original_price, "field \'tvOriginalPrice\'"), R.id.tv_original_price, "field \'tvOriginalPrice\'");
        target.rlOriginal = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_original, "field \'rlOriginal\'"), R.id.rl_original, "field \'rlOriginal\'");
        // Minus and plus both go to onViewClicked, and the dialog decides by id whether to lower
        // or raise the cart count.
        view = (View)finder.findRequiredView(source, R.id.iv_reduce, "field \'ivReduce\' and method \'onViewClicked\'");
        target.ivReduce = (ImageView)finder.castView(view, R.id.iv_reduce, "field \'ivReduce\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGoodsNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_num, "field \'tvGoodsNum\'"), R.id.tv_goods_num, "field \'tvGoodsNum\'");
        view = (View)finder.findRequiredView(source, R.id.iv_increase, "field \'ivIncrease\' and method \'onViewClicked\'");
        target.ivIncrease = (ImageView)finder.castView(view, R.id.iv_increase, "field \'ivIncrease\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The taste and remark rows are kept as plain View with no cast, because the dialog only
        // toggles their visibility.
        target.goodsTasteLayout = (View)finder.findRequiredView(source, R.id.ll_goods_taste, "field \'goodsTasteLayout\'");
        target.goodsRemarkLayout = (View)finder.findRequiredView(source, R.id.ll_goods_remark, "field \'goodsRemarkLayout\'");
        target.mTvTaste = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_taste, "field \'mTvTaste\'"), R.id.tv_taste, "field \'mTvTaste\'");
        target.mTvRemarks = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_remarks, "field \'mTvRemarks\'"), R.id.tv_remarks, "field \'mTvRemarks\'");
        // The dialog fills the sold-out label and the stock text from the item's available count.
        target.tvSoldOut = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sold_out, "field \'tvSoldOut\'"), R.id.tv_sold_out, "field \'tvSoldOut\'");
        target.tvAvailable = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_available, "field \'tvAvailable\'"), R.id.tv_available, "field \'tvAvailable\'");
    }

    /**
     * Nulling the fields drops the references to the view tree, so the target must not touch them
     * again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.ibtnCarClose = null;
        target.ivCarGoodsImg = null;
        target.rl = null;
        target.tvCarGoodsName = null;
        target.ivCollection = null;
        target.tvSpec = null;
        target.pvPrice = null;
        target.tvOriginalPrice = null;
        target.rlOriginal = null;
        target.ivReduce = null;
        target.tvGoodsNum = null;
        target.ivIncrease = null;
        target.goodsTasteLayout = null;
        target.goodsRemarkLayout = null;
        target.mTvTaste = null;
        target.mTvRemarks = null;
        target.tvSoldOut = null;
        target.tvAvailable = null;
    }
}
