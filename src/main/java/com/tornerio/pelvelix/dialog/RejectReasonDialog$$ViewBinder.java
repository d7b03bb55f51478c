/*
 * Stores the reject reason dialog's reason list, feedback input and commit text on it. Every text
 * change in the input is forwarded to etReason. Debounced taps on the commit text and close icon
 * go to onViewClicked, which switches on the view id. unbind nulls the three views but leaves the
 * text watcher it added in place.
 */
package com.tornerio.pelvelix.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class RejectReasonDialog$$ViewBinder<T extends RejectReasonDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_reason, "field 'rcyReason'");
    target.rcyReason = finder.castView(view, R.id.rcy_reason, "field 'rcyReason'");
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'etFeedbackContent' and method 'etReason'");
    target.etFeedbackContent = finder.castView(view, R.id.et_feedback_content, "field 'etFeedbackContent'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.etReason();
      }
      @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // The debouncing listener ignores further taps until it re-enables clicks on the main thread,
    // so a quick double tap reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rcyReason = null;
    target.etFeedbackContent = null;
    target.tvCommit = null;
  }
}
