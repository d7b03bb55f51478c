/*
 * ButterKnife binder for CitySelectView: bind finds the city-name TextView and the area
 * LinearLayout in the inflated layout and stores them in the view's package-visible fields. unbind
 * sets both fields back to null. A required lookup fails when the layout lacks the id.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class CitySelectView$$ViewBinder<T extends CitySelectView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvCityName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName'"), R.id.tv_city_name, "field 'mTvCityName'"));
        target.mAreaContainer = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_area_content, "field 'mAreaContainer'"), R.id.ll_area_content, "field 'mAreaContainer'"));
    }

    @Override
    public void unbind(T target) {
        target.mTvCityName = null;
        target.mAreaContainer = null;
    }
}
