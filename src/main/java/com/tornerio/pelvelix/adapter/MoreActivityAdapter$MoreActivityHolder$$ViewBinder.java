/*
 * Binds a MoreActivityHolder to its row. bind finds the image, content and time views by id and
 * stores them in the holder. It also sets a debounced click handler on the ll_topic container that
 * calls toActivity. unbind clears the three fields but leaves the listener in place.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class MoreActivityAdapter$MoreActivityHolder$$ViewBinder<T extends MoreActivityAdapter.MoreActivityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivtity'");
    target.ivActivtity = finder.castView(view, R.id.iv_activity, "field 'ivActivtity'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // This container is looked up only to attach the click handler and is not kept in a field.
    view = finder.findRequiredView(source, R.id.ll_topic, "method 'toActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.toActivity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivActivtity = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
