/*
 * Wires a GoodsTopicViewHolder to its inflated layout. bind looks up each required view by id,
 * casts it to the field's type and assigns it. It also attaches debounced click listeners that
 * call the holder's onMoreClick and onTopic1Click through onTopic3Click. The holder's constructor
 * reaches this code through ButterKnife.bind, and the click handlers then read GoodsTopic data
 * that the adapter stores as view tags. unbind nulls every field that bind set.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class MainPageAdapter$GoodsTopicViewHolder$$ViewBinder<T extends MainPageAdapter.GoodsTopicViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the field's type; the quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_topic_title_1, "field 'mTvTitle1'");
    target.mTvTitle1 = finder.castView(view, R.id.tv_topic_title_1, "field 'mTvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_topic_title_2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_topic_title_2, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_topic_title_3, "field 'mTvTitle3'");
    target.mTvTitle3 = finder.castView(view, R.id.tv_topic_title_3, "field 'mTvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_topic_subtitle_1, "field 'mTvSubtitle1'");
    target.mTvSubtitle1 = finder.castView(view, R.id.tv_topic_subtitle_1, "field 'mTvSubtitle1'");
    view = finder.findRequiredView(source, R.id.tv_topic_subtitle_2, "field 'mTvSubtitle2'");
    target.mTvSubtitle2 = finder.castView(view, R.id.tv_topic_subtitle_2, "field 'mTvSubtitle2'");
    view = finder.findRequiredView(source, R.id.tv_topic_subtitle_3, "field 'mTvSubtitle3'");
    target.mTvSubtitle3 = finder.castView(view, R.id.tv_topic_subtitle_3, "field 'mTvSubtitle3'");
    view = finder.findRequiredView(source, R.id.iv_topic_img_1, "field 'mIv1'");
    target.mIv1 = finder.castView(view, R.id.iv_topic_img_1, "field 'mIv1'");
    view = finder.findRequiredView(source, R.id.iv_topic_img_2, "field 'mIv2'");
    target.mIv2 = finder.castView(view, R.id.iv_topic_img_2, "field 'mIv2'");
    view = finder.findRequiredView(source, R.id.iv_topic_img_3, "field 'mIv3'");
    target.mIv3 = finder.castView(view, R.id.iv_topic_img_3, "field 'mIv3'");
    view = finder.findRequiredView(source, R.id.tv_topic_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_topic_time, "field 'mTvTime'");
    // This view carries both a field and a click handler, so the lookup description names both,
    // while the cast below names only the field.
    view = finder.findRequiredView(source, R.id.id_activity_more, "field 'mViewMore' and method 'onMoreClick'");
    target.mViewMore = finder.castView(view, R.id.id_activity_more, "field 'mViewMore'");
    // Rapid repeat clicks are ignored by the debouncing listener, so one quick double tap opens
    // the more-topics screen once rather than twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    // topic1 through topic3 are plain View fields, so they are assigned without a cast; each click
    // handler later reads the GoodsTopic the adapter put on that view's tag.
    view = finder.findRequiredView(source, R.id.ll_topic1, "field 'topic1' and method 'onTopic1Click'");
    target.topic1 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTopic1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_topic2, "field 'topic2' and method 'onTopic2Click'");
    target.topic2 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTopic2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_topic3, "field 'topic3' and method 'onTopic3Click'");
    target.topic3 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTopic3Click();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_topic, "field 'mLLTopic'");
    target.mLLTopic = finder.castView(view, R.id.ll_topic, "field 'mLLTopic'");
  }

  /**
   * Clears the same fields bind assigned; the click listeners stay on the views, but the holder no
   * longer references them.
   */
  @Override public void unbind(T target) {
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvSubtitle1 = null;
    target.mTvSubtitle2 = null;
    target.mTvSubtitle3 = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mTvTime = null;
    target.mViewMore = null;
    target.topic1 = null;
    target.topic2 = null;
    target.topic3 = null;
    target.mLLTopic = null;
  }
}
