/*
 * ButterKnife binder for DiscountView: bind finds the rounded icon, the name TextView and the
 * PriceView in the inflated item layout, casts each one to its field type and assigns it to the
 * view. unbind sets all three fields back to null. A missing id makes the required lookup fail.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.makeramen.RoundedImageView;

public class DiscountView$$ViewBinder<T extends DiscountView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivvSale = ((RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivv_sale, "field 'ivvSale'"), R.id.ivv_sale, "field 'ivvSale'"));
        target.tvSaleName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sale_name, "field 'tvSaleName'"), R.id.tv_sale_name, "field 'tvSaleName'"));
        target.pvSalePrice = ((PriceView) finder.castView((View) finder.findRequiredView(source, R.id.pv_sale_price, "field 'pvSalePrice'"), R.id.pv_sale_price, "field 'pvSalePrice'"));
    }

    @Override
    public void unbind(T target) {
        target.ivvSale = null;
        target.tvSaleName = null;
        target.pvSalePrice = null;
    }
}
