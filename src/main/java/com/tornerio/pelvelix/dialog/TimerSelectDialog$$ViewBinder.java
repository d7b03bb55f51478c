/*
 * Binds the day label and the time list of TimerSelectDialog from a source view into its fields.
 * findRequiredView fails if either id is missing from the layout. unbind clears both fields, so
 * the dialog stops referencing the views.
 */
package com.tornerio.pelvelix.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class TimerSelectDialog$$ViewBinder<T extends com.tornerio.pelvelix.dialog.TimerSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_now_day, "field 'tvNowDay'");
    target.tvNowDay = finder.castView(view, R.id.tv_now_day, "field 'tvNowDay'");
    view = finder.findRequiredView(source, R.id.rcy_timer, "field 'rcyTimer'");
    target.rcyTimer = finder.castView(view, R.id.rcy_timer, "field 'rcyTimer'");
  }

  @Override public void unbind(T target) {
    target.tvNowDay = null;
    target.rcyTimer = null;
  }
}
