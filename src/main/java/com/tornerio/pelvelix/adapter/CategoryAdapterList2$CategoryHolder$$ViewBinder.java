/*
 * Connects each view of a category goods row to CategoryHolder. bind looks up every view by id in
 * the row, casts it to the type of its holder field and stores it there. It also wires two clicks:
 * the plus icon goes to onIvViewClicked and the whole row goes to onLLViewClicked. unbind clears
 * the same view fields so the holder no longer points at the row's views.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CategoryAdapterList2$CategoryHolder$$ViewBinder<T extends CategoryAdapterList2.CategoryHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is absent from the
		// inflated layout, so every id here must exist in the row layout.
		view = finder.findRequiredView(source, R.id.riv_category_goods, "field 'rivCategoryGoods'");
		target.rivCategoryGoods = finder.castView(view, R.id.riv_category_goods, "field 'rivCategoryGoods'");
		view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
		target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
		view = finder.findRequiredView(source, R.id.pv_price, "field 'pvPrice'");
		target.pvPrice = finder.castView(view, R.id.pv_price, "field 'pvPrice'");
		view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
		target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
		view = finder.findRequiredView(source, R.id.rl_original, "field 'rlOriginal'");
		target.rlOriginal = finder.castView(view, R.id.rl_original, "field 'rlOriginal'");
		view = finder.findRequiredView(source, R.id.iv_increase, "field 'ivIncrease' and method 'onIvViewClicked'");
		target.ivIncrease = finder.castView(view, R.id.iv_increase, "field 'ivIncrease'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onIvViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut'");
		target.tvSoldOut = finder.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'");
		view = finder.findRequiredView(source, R.id.iv_goods_logo, "field 'ivLogo'");
		target.ivLogo = finder.castView(view, R.id.iv_goods_logo, "field 'ivLogo'");
		// The row container is looked up only to attach the row click. No field holds it, so
		// unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.ll_category_goods, "method 'onLLViewClicked'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLLViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.rivCategoryGoods = null;
		target.tvGoodsName = null;
		target.pvPrice = null;
		target.tvOriginalPrice = null;
		target.rlOriginal = null;
		target.ivIncrease = null;
		target.tvSoldOut = null;
		target.ivLogo = null;
	}
}
