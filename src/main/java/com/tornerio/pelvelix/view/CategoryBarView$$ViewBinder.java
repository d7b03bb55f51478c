/*
 * Connects a CategoryBarView to its inflated layout. Four required views are cast into fields, and
 * seven required views get click listeners that forward to the target's handlers. The five ll_ ids
 * go to onLLViewClicked and the two icon ids to onIvViewClicked, each passing the clicked view so
 * the handler can switch on its id. Each listener is a DebouncingOnClickListener, which collapses
 * rapid repeated clicks. Lookup fails when any of these ids is missing from the layout.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CategoryBarView$$ViewBinder<T extends com.tornerio.pelvelix.view.CategoryBarView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when its id is absent.
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    view = finder.findRequiredView(source, R.id.iv_bananr, "field 'ivBananr'");
    target.ivBananr = finder.castView(view, R.id.iv_bananr, "field 'ivBananr'");
    view = finder.findRequiredView(source, R.id.ll_category_view, "field 'llCategoryView'");
    target.llCategoryView = finder.castView(view, R.id.ll_category_view, "field 'llCategoryView'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tv_category_name, "field 'tvCategoryName'");
    // ll_all and the following ll_ ids share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_all, "method 'onLLViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onLLViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sort, "method 'onLLViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onLLViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_screen, "method 'onLLViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onLLViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sort_list, "method 'onLLViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onLLViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_category, "method 'onLLViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onLLViewClicked(v);
        }
      });
    // Back and search both go to onIvViewClicked with the clicked view.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onIvViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onIvViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onIvViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onIvViewClicked(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the four field references are cleared; the click listeners stay attached to their
    // views.
    target.llView = null;
    target.ivBananr = null;
    target.llCategoryView = null;
    target.tvCategoryName = null;
  }
}
