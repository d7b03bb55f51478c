/*
 * Binds the city and area container views of a StoreSelectView by id on bind, casting each to its
 * field type, and sets both fields back to null on unbind, so they must be bound again before use.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class StoreSelectView$$ViewBinder<T extends StoreSelectView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mCityContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_city_content, "field 'mCityContainer'"), R.id.ll_city_content, "field 'mCityContainer'");
        target.mAreaContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_area_content, "field 'mAreaContainer'"), R.id.ll_area_content, "field 'mAreaContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mCityContainer = null;
        target.mAreaContainer = null;
    }
}
