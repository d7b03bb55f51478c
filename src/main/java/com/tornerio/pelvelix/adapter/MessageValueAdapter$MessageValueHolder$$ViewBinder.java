/*
 * Fills a MessageValueHolder's three fields from its row layout by id in bind and sets them back
 * to null in unbind; no click handlers are attached. A missing id makes findRequiredView fail
 * during bind.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class MessageValueAdapter$MessageValueHolder$$ViewBinder<T extends MessageValueAdapter.MessageValueHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_value_time, "field 'tvValueTime'");
    target.tvValueTime = finder.castView(view, R.id.tv_value_time, "field 'tvValueTime'");
    // castView casts to the holder's declared field type, TextView, so the view with id img_value
    // must be a TextView.
    view = finder.findRequiredView(source, R.id.img_value, "field 'ImgValue'");
    target.ImgValue = finder.castView(view, R.id.img_value, "field 'ImgValue'");
    view = finder.findRequiredView(source, R.id.tv_value_content, "field 'tvValueContent'");
    target.tvValueContent = finder.castView(view, R.id.tv_value_content, "field 'tvValueContent'");
  }

  @Override public void unbind(T target) {
    target.tvValueTime = null;
    target.ImgValue = null;
    target.tvValueContent = null;
  }
}
