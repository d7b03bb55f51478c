/*
 * Wires MainActivity's view fields to its layout. bind looks up the action bar, pager and content
 * container by id, fails with the quoted field description if any is missing or has the wrong
 * type, and casts each view into its field. unbind nulls the same three fields.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.ActionBarView;
import com.tornerio.pelvelix.view.MViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.av_bar, "field 'mActionBar'");
    target.mActionBar = finder.<ActionBarView>castView(view, R.id.av_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.<MViewPager>castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLLContent'");
    target.mLLContent = finder.<RelativeLayout>castView(view, R.id.ll_content, "field 'mLLContent'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mViewPager = null;
    target.mLLContent = null;
  }
}
