/*
 * Fills GoodsActivityView's recycler and two image fields from whichever layout it inflated. Each
 * lookup is optional, so an id absent from that layout leaves its field null instead of throwing.
 */
package com.tornerio.pelvelix.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class GoodsActivityView$$ViewBinder<T extends GoodsActivityView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.rcy_goods_activity, null);
    target.mRcyView = (RecyclerView) finder.castView(view, R.id.rcy_goods_activity, "field 'mRcyView'");
    view = finder.findOptionalView(source, R.id.iv_activity_img, null);
    target.ivActivityImg = (ImageView) finder.castView(view, R.id.iv_activity_img, "field 'ivActivityImg'");
    view = finder.findOptionalView(source, R.id.iv_activity_img1, null);
    target.ivActivityImg1 = (ImageView) finder.castView(view, R.id.iv_activity_img1, "field 'ivActivityImg1'");
  }

  /**
   * Drops all three view references so the target no longer holds the inflated views.
   */
  @Override public void unbind(T target) {
    target.mRcyView = null;
    target.ivActivityImg = null;
    target.ivActivityImg1 = null;
  }
}
