/*
 * Finds the single rounded image view of an OrderItemView by id and stores it in the field, then
 * clears it on unbind. findRequiredView throws if the id is absent from the layout.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class OrderItemView$$ViewBinder<T extends com.tornerio.pelvelix.view.OrderItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.riv_order_img, "field 'rivOrderImg'");
      target.rivOrderImg = finder.castView(view, R.id.riv_order_img, "field 'rivOrderImg'"); 
    }

    @Override
    public void unbind(T target) {
      target.rivOrderImg = null;
    }
}
