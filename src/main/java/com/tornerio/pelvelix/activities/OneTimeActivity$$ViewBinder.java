/*
 * Binds the welcome pager, three indicator images, the enter button and two info labels into the
 * activity's fields by resource id. Both the enter button and the skip view are routed to the same
 * onEnterClick handler through debounced listeners. unbind clears the seven fields but leaves both
 * listeners attached.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OneTimeActivity$$ViewBinder<T extends OneTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws with the quoted description if the layout lacks that id, so every
   * listed view must exist in the welcome layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_welcome, "field 'mVPWelcome'");
    target.mVPWelcome = finder.castView(view, R.id.vp_welcome, "field 'mVPWelcome'");
    view = finder.findRequiredView(source, R.id.iv_indicator1, "field 'mIvIndicator1'");
    target.mIvIndicator1 = finder.castView(view, R.id.iv_indicator1, "field 'mIvIndicator1'");
    view = finder.findRequiredView(source, R.id.iv_indicator2, "field 'mIvIndicator2'");
    target.mIvIndicator2 = finder.castView(view, R.id.iv_indicator2, "field 'mIvIndicator2'");
    view = finder.findRequiredView(source, R.id.iv_indicator3, "field 'mIvIndicator3'");
    target.mIvIndicator3 = finder.castView(view, R.id.iv_indicator3, "field 'mIvIndicator3'");
    // The enter button is both a field and a click target, so the listener is set on the view just
    // looked up and cast.
    view = finder.findRequiredView(source, R.id.btn_welcome_enter, "field 'mBtnEnter' and method 'onEnterClick'");
    target.mBtnEnter = finder.castView(view, R.id.btn_welcome_enter, "field 'mBtnEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onEnterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info1, "field 'mTvInfo1'");
    target.mTvInfo1 = finder.castView(view, R.id.tv_info1, "field 'mTvInfo1'");
    view = finder.findRequiredView(source, R.id.tv_info2, "field 'mTvInfo2'");
    target.mTvInfo2 = finder.castView(view, R.id.tv_info2, "field 'mTvInfo2'");
    // The skip view is bound only for its click and has no field, so unbind has nothing to clear
    // for it. Tapping skip or enter has the same effect.
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'onEnterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onEnterClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVPWelcome = null;
    target.mIvIndicator1 = null;
    target.mIvIndicator2 = null;
    target.mIvIndicator3 = null;
    target.mBtnEnter = null;
    target.mTvInfo1 = null;
    target.mTvInfo2 = null;
  }
}
