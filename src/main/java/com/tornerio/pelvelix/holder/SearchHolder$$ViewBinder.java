/*
 * Binds a SearchHolder to a search-result row. bind looks up eight required views by id and casts
 * each into the holder's matching public field, and unbind sets all eight back to null. Unlike the
 * other binders in this package, it attaches no click listeners, so taps on the row or its button
 * are not handled here. A missing id or mismatched widget type makes the finder throw, with the
 * field named in the message.
 */
package com.tornerio.pelvelix.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class SearchHolder$$ViewBinder<T extends com.tornerio.pelvelix.holder.SearchHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.llSearch = null;
    target.mIvGoodsImg = null;
    target.mTvDetail1 = null;
    target.mTvDetail2 = null;
    target.mTvDetail3 = null;
    target.mTvDetail4 = null;
    target.mTvDetail5 = null;
    target.mBtnDetai = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // llSearch is the row container ll_search_item, kept as a field only and given no listener.
    target.llSearch = finder.castView((View) finder.findRequiredView(source, R.id.ll_search_item, "field 'llSearch'"), R.id.ll_search_item, "field 'llSearch'");
    target.mIvGoodsImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_search_goods_img, "field 'mIvGoodsImg'"), R.id.iv_search_goods_img, "field 'mIvGoodsImg'");
    // The five detail text views map in order to tv_search_goods1 through tv_search_goods5.
    target.mTvDetail1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_goods1, "field 'mTvDetail1'"), R.id.tv_search_goods1, "field 'mTvDetail1'");
    target.mTvDetail2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_goods2, "field 'mTvDetail2'"), R.id.tv_search_goods2, "field 'mTvDetail2'");
    target.mTvDetail3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_goods3, "field 'mTvDetail3'"), R.id.tv_search_goods3, "field 'mTvDetail3'");
    target.mTvDetail4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_goods4, "field 'mTvDetail4'"), R.id.tv_search_goods4, "field 'mTvDetail4'");
    target.mTvDetail5 = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_goods5, "field 'mTvDetail5'"), R.id.tv_search_goods5, "field 'mTvDetail5'");
    // The view under btn_search_goods must be a Button, because castView casts to the field's
    // type.
    target.mBtnDetai = finder.castView((View) finder.findRequiredView(source, R.id.btn_search_goods, "field 'mBtnDetai'"), R.id.btn_search_goods, "field 'mBtnDetai'");
  }
}
