/*
 * Binds each time row's text view into TimerHolder and sends its clicks to onViewClicked through
 * ButterKnife's DebouncingOnClickListener. onViewClicked reports the row's time and closes the
 * dialog. unbind only clears the field, and the click listener stays on the view.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class TimerSelectDialog$TimerHolder$$ViewBinder<T extends com.tornerio.pelvelix.dialog.TimerSelectDialog.TimerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = finder.castView(view, R.id.tv_timer, "field 'tvTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTimer = null;
  }
}
