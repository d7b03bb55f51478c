/*
 * Fills an ItemView's mIvGoods field with the RoundedImageView found by id iv_order_goods in the
 * source view, and clears it to null on unbind.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.makeramen.RoundedImageView;

public class ItemView$$ViewBinder<T extends ItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvGoods = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_order_goods, "field 'mIvGoods'"), R.id.iv_order_goods, "field 'mIvGoods'");
    }

    public void unbind(T target) {
        target.mIvGoods = null;
    }
}
