/*
 * Binds ActionMsgFragment's message list, edit bar, select-all checkbox, delete icon and read
 * label into its fields. Clicks on the last three go to onCbAll, onDelete and onHaveRead. Every
 * view is required, so a layout missing any of these ids fails at bind time. The listeners are
 * ButterKnife's debouncing kind, so rapid repeated taps collapse into one call.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

import pelvelix.tornerio.com.lib_swap_recycleview.SwapRecyclerView;

public class ActionMsgFragment$$ViewBinder<T extends com.tornerio.pelvelix.fragments.ActionMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_msg, "field 'mRcyMsg'");
    target.mRcyMsg = finder.castView(view, R.id.rcy_msg, "field 'mRcyMsg'");
    view = finder.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit'");
    target.mRlEdit = finder.castView(view, R.id.rl_edit, "field 'mRlEdit'");
    // A CheckBox toggles before its click listener runs, so onCbAll sees the new checked state.
    view = finder.findRequiredView(source, R.id.cb_all_msg, "field 'mCbAll' and method 'onCbAll'");
    target.mCbAll = finder.castView(view, R.id.cb_all_msg, "field 'mCbAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCbAll();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_read, "field 'mTvRead' and method 'onHaveRead'");
    target.mTvRead = finder.castView(view, R.id.tv_read, "field 'mTvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHaveRead();
      }
    });
  }

  /**
   * Only the fields are nulled; the three click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mRcyMsg = null;
    target.mRlEdit = null;
    target.mCbAll = null;
    target.mIvDelete = null;
    target.mTvRead = null;
  }
}
