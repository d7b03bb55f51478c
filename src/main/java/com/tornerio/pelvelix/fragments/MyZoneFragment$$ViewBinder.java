/*
 * Binds MyZoneFragment's views and click handlers from a layout source. bind looks up each view by
 * resource id through the Finder, casts the ones stored in typed fields, stores the rest as plain
 * Views, and attaches click listeners that forward to the fragment's handler methods. unbind nulls
 * every field that bind assigned. bind must run after the layout holding these ids exists, because
 * all lookups but one are required.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tornerio.pelvelix.R;

/**
 * Being in the same package as MyZoneFragment lets this class write the fragment's package-private
 * fields and call its package-private handlers directly. Making those members private would break
 * this class.
 */
public class MyZoneFragment$$ViewBinder<T extends com.tornerio.pelvelix.fragments.MyZoneFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each lookup-and-assign pair must finish with its
    // view before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in the
    // message, so a layout missing any required id fails here instead of leaving a null field.
    // castView then checks the view against the field's declared type, for example TextView for
    // mTvIntegral.
    view = finder.findRequiredView(source, R.id.tv_query_integral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.tv_query_integral, "field 'mTvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_red_bag_counter, "field 'mTvRedBagCounter'");
    target.mTvRedBagCounter = finder.castView(view, R.id.tv_red_bag_counter, "field 'mTvRedBagCounter'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
    target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.ll_integral_container, "field 'userPointContainer'");
    // Fields declared as plain View need no cast, so the found view is assigned as it is.
    target.userPointContainer = view;
    view = finder.findRequiredView(source, R.id.view_msg_flag, "field 'mMsgFlag'");
    target.mMsgFlag = view;
    // This one view both fills addIntegral and receives the sign-in click handler, which is why
    // its description names a field and a method.
    view = finder.findRequiredView(source, R.id.ll_add_integral, "field 'addIntegral' and method 'onAddIntegral'");
    target.addIntegral = view;
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onAddIntegral();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_in_days, "field 'mTvCheckDays'");
    target.mTvCheckDays = finder.castView(view, R.id.tv_check_in_days, "field 'mTvCheckDays'");
    view = finder.findRequiredView(source, R.id.rl_status_bar, "field 'toolBar'");
    target.toolBar = view;
    // This is the only optional lookup. When the layout lacks this id the field becomes null, the
    // fragment's getStatusBarView returns null, and onViewCreate picks the shorter header height.
    view = finder.findOptionalView(source, R.id.view_main_fragment_status_bar, null);
    target.viewMainFragmentStatusBar = view;
    view = finder.findRequiredView(source, R.id.ll_update_view, "field 'mLLUpdateView'");
    target.mLLUpdateView = view;
    view = finder.findRequiredView(source, R.id.tv_update_msg, "field 'mTvUpdateMsg'");
    target.mTvUpdateMsg = finder.castView(view, R.id.tv_update_msg, "field 'mTvUpdateMsg'");
    view = finder.findRequiredView(source, R.id.iv_status_bar_img_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_status_bar_img_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
    target.viewPoint = view;
    // From here on, views are looked up only to attach click handlers. No field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_address_manager, "method 'onAddressManagerClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onAddressManagerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_msg, "method 'onCLickMsg'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onCLickMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_collection, "method 'onCollectionClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onCollectionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "method 'onIntegralClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onIntegralClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exchange_center, "method 'onExchangeCenterClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onExchangeCenterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "method 'onFeedBackClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onFeedBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_info, "method 'onPersonalInfoClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onPersonalInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_red_bag, "method 'onRedBagClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onRedBagClick();
      }
    });
    // onSettingsClick is the only target handler in the fragment that does not check login first.
    view = finder.findRequiredView(source, R.id.ll_settings, "method 'onSettingsClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onSettingsClick();
      }
    });
  }

  /**
   * Nulls all fifteen fields that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvIntegral = null;
    target.mTvRedBagCounter = null;
    target.mIvHeader = null;
    target.mTvPhone = null;
    target.mTvNickName = null;
    target.userPointContainer = null;
    target.mMsgFlag = null;
    target.addIntegral = null;
    target.mTvCheckDays = null;
    target.toolBar = null;
    target.viewMainFragmentStatusBar = null;
    target.mLLUpdateView = null;
    target.mTvUpdateMsg = null;
    target.ivBg = null;
    target.viewPoint = null;
  }
}
