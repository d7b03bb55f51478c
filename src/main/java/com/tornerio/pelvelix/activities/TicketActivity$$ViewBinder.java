/*
 * Binds four views of a TicketActivity by resource id: the usable and not-usable labels and their
 * two RecyclerViews. findRequiredView fails with the quoted field description if a view is absent.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class TicketActivity$$ViewBinder<T extends TicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_can_use, "field 'mTvUse'");
    target.mTvUse = finder.castView(view, R.id.tv_can_use, "field 'mTvUse'");
    view = finder.findRequiredView(source, R.id.tv_not_use, "field 'mTvNotUse'");
    target.mTvNotUse = finder.castView(view, R.id.tv_not_use, "field 'mTvNotUse'");
    view = finder.findRequiredView(source, R.id.rcy_can_use, "field 'mRcyUse'");
    target.mRcyUse = finder.castView(view, R.id.rcy_can_use, "field 'mRcyUse'");
    view = finder.findRequiredView(source, R.id.rcy_not_use, "field 'mRcyNotUse'");
    target.mRcyNotUse = finder.castView(view, R.id.rcy_not_use, "field 'mRcyNotUse'");
  }

  /**
   * Releases the four view references; nothing else was attached in bind.
   */
  @Override public void unbind(T target) {
    target.mTvUse = null;
    target.mTvNotUse = null;
    target.mRcyUse = null;
    target.mRcyNotUse = null;
  }
}
