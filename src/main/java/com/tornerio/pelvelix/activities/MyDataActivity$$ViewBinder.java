/*
 * Connects a MyDataActivity to its layout. bind looks up four views by id into the activity's
 * fields and hooks four other views' clicks to the activity's handler methods; unbind clears the
 * four fields again. findRequiredView fails when an id is absent, and the quoted field or method
 * name describes what was being bound. castView then casts each view to its field's type.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.makeramen.RoundedImageView;

public class MyDataActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.MyDataActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every click target, because after setOnClickListener nothing else
    // needs that view.
    View view;
    target.mLLAvartar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_avartar_layout, "field 'mLLAvartar'"), R.id.ll_avartar_layout, "field 'mLLAvartar'");
    target.mRgGenderSwitch = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_gender_switch, "field 'mRgGenderSwitch'"), R.id.rg_gender_switch, "field 'mRgGenderSwitch'");
    target.mRIVCurrentAvartar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_current_avartar, "field 'mRIVCurrentAvartar'"), R.id.riv_current_avartar, "field 'mRIVCurrentAvartar'");
    target.mTvNickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickName'"), R.id.tv_nickname, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.iv_add_avartar, "method 'onAddAvartarClick'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick reaches the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAvartarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit_nickname, "method 'onEditNickNameClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditNickNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mod_pwd, "method 'onModPwdClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModPwdClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_my_data, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  /**
   * Only the four field references are cleared. The click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mLLAvartar = null;
    target.mRgGenderSwitch = null;
    target.mRIVCurrentAvartar = null;
    target.mTvNickName = null;
  }
}
