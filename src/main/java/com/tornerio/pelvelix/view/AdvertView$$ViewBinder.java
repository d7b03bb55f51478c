/*
 * Connects an AdvertView to its inflated layout by finding the required pager with id vp_advert,
 * which fails when the layout lacks it, and casting it into vpAdvert; unbind clears that
 * reference.
 */
package com.tornerio.pelvelix.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class AdvertView$$ViewBinder<T extends com.tornerio.pelvelix.view.AdvertView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_advert, "field 'vpAdvert'");
    target.vpAdvert = finder.castView(view, R.id.vp_advert, "field 'vpAdvert'");
  }

  @Override
  public void unbind(T target) {
    target.vpAdvert = null;
  }
}
