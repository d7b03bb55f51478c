/*
 * Wires MessageActivity to its layout. bind fills three view fields and attaches click handlers
 * that call edit, back, onAllMsg, onActivityMsg and onSystemMsg. Each lookup fails with its quoted
 * description if the view is missing. The edit text view gets both its field and its handler from
 * one lookup. unbind nulls only the fields, and the click listeners stay on the views.
 */
package com.tornerio.pelvelix.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class MessageActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_msg, "field 'mVpMsg'");
    target.mVpMsg = finder.<ViewPager>castView(view, R.id.vp_msg, "field 'mVpMsg'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'edit'");
    target.mTvEdit = finder.<TextView>castView(view, R.id.tv_edit, "field 'mTvEdit'");
    // DebouncingOnClickListener ignores a click that comes before the main thread has finished
    // with the previous one, so a very quick double tap runs edit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLLNoData'");
    target.mLLNoData = finder.<LinearLayout>castView(view, R.id.ll_no_message, "field 'mLLNoData'");
    // The back arrow and the three tab buttons are bound only as click targets, so they have no
    // fields.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_all_msg, "method 'onAllMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_ativity_msg, "method 'onActivityMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivityMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_sys_msg, "method 'onSystemMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSystemMsg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVpMsg = null;
    target.mTvEdit = null;
    target.mLLNoData = null;
  }
}
