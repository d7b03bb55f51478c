/*
 * Connects the settings screen's layout views to SettingActivity's fields and click handlers. bind
 * looks up each id in the source with findRequiredView, casts it into the matching field, and
 * attaches a DebouncingOnClickListener that forwards clicks to the activity's handler. Twelve
 * views are stored in fields and seven get click handlers; two views get both. unbind nulls the
 * twelve fields afterwards, so it only makes sense after bind has run on the same target.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SettingActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws instead of returning null when the id
   * is absent from source. The description string only feeds that error message, naming the field
   * or method that needed the view. Lookups run in a fixed order, so the first missing id stops
   * binding and later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup, so each setOnClickListener call must directly
    // follow the lookup of its own view.
    View view;
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'mLLSetting'");
    target.mLLSetting = finder.castView(view, R.id.ll_setting, "field 'mLLSetting'");
    view = finder.findRequiredView(source, R.id.rl_img_cache, "field 'mRLImgCache'");
    target.mRLImgCache = finder.castView(view, R.id.rl_img_cache, "field 'mRLImgCache'");
    view = finder.findRequiredView(source, R.id.rl_updating_layout, "field 'mRLUpdating'");
    target.mRLUpdating = finder.castView(view, R.id.rl_updating_layout, "field 'mRLUpdating'");
    view = finder.findRequiredView(source, R.id.rl_version_update, "field 'mRLVersionUpdate'");
    target.mRLVersionUpdate = finder.castView(view, R.id.rl_version_update, "field 'mRLVersionUpdate'");
    view = finder.findRequiredView(source, R.id.cb_msg_push_switch, "field 'mCBMsgPushSwitch'");
    target.mCBMsgPushSwitch = finder.castView(view, R.id.cb_msg_push_switch, "field 'mCBMsgPushSwitch'");
    // This view both fills mBtnMsgPush and receives the onMsgPushClick listener, so the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_msg_push, "field 'mBtnMsgPush' and method 'onMsgPushClick'");
    target.mBtnMsgPush = finder.castView(view, R.id.btn_msg_push, "field 'mBtnMsgPush'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so one tap
    // cannot run the handler twice, for example starting the same download twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onMsgPushClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_update_now, "field 'mBtnUpdateNow' and method 'onUpdateNowClick'");
    target.mBtnUpdateNow = finder.castView(view, R.id.btn_update_now, "field 'mBtnUpdateNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onUpdateNowClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cv_download, "field 'mCVDownload'");
    target.mCVDownload = finder.castView(view, R.id.cv_download, "field 'mCVDownload'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
    target.mTvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_update_msg, "field 'mTvUpdateMsg'");
    target.mTvUpdateMsg = finder.castView(view, R.id.tv_update_msg, "field 'mTvUpdateMsg'");
    view = finder.findRequiredView(source, R.id.tv_update_info, "field 'mTvUpdateInfo'");
    target.mTvUpdateInfo = finder.castView(view, R.id.tv_update_info, "field 'mTvUpdateInfo'");
    view = finder.findRequiredView(source, R.id.tv_download_percent, "field 'mTvDownloadPercent'");
    target.mTvDownloadPercent = finder.castView(view, R.id.tv_download_percent, "field 'mTvDownloadPercent'");
    // From here on the buttons have no field in the activity. They are looked up only to attach a
    // listener, but they are still required views.
    view = finder.findRequiredView(source, R.id.btn_img_cache, "method 'onImgCacheClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onImgCacheClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_version_update, "method 'onCheckUpdateClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onCheckUpdateClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_agreement, "method 'onAgreementClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onAgreementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_about_us, "method 'onAboutUsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onAboutUsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_clear_img_cache, "method 'onClearCacheClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClearCacheClick();
        }
      });
  }

  /**
   * Only the field references are cleared. Listeners stay attached to the views, and the
   * click-only buttons have no fields to reset.
   */
  @Override public void unbind(T target) {
    target.mLLSetting = null;
    target.mRLImgCache = null;
    target.mRLUpdating = null;
    target.mRLVersionUpdate = null;
    target.mCBMsgPushSwitch = null;
    target.mBtnMsgPush = null;
    target.mBtnUpdateNow = null;
    target.mCVDownload = null;
    target.mTvCacheSize = null;
    target.mTvUpdateMsg = null;
    target.mTvUpdateInfo = null;
    target.mTvDownloadPercent = null;
  }
}
