/*
 * Binds FeedbackActivity's submit button, feedback text field and character counter into its
 * fields and clears them on unbind. Each id is required, so binding fails if any is absent. No
 * click is wired here; the activity sets the submit listener itself.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_feedback_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_feedback_counter, "field 'mTvCounter'");
    target.mTvCounter = finder.castView(view, R.id.tv_feedback_counter, "field 'mTvCounter'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnSubmit = null;
    target.mEtContent = null;
    target.mTvCounter = null;
  }
}
