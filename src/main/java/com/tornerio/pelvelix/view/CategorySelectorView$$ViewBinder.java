/*
 * Looks up each view of the selector layout by id in the source, casts it to the type of the
 * matching field on the target and stores it there. The four row containers ll_all,
 * ll_smart_order, ll_sort and ll_switch_view_mode also get a debouncing click listener that
 * forwards the tapped view to target.onViewClicked, which tells them apart by id. unbind sets
 * every bound field back to null.
 */
package com.tornerio.pelvelix.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CategorySelectorView$$ViewBinder<T extends com.tornerio.pelvelix.view.CategorySelectorView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll'");
    target.checkboxAll = finder.castView(view, R.id.checkbox_all, "field 'checkboxAll'");
    // The description names both the field and onViewClicked because this one view is stored in
    // llAll and also given the click listener below.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap does not select an option and immediately deselect it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    // No listener is attached to the checkboxes here; only their row containers forward clicks to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.checkbox_smart_order, "field 'checkboxSmartOrder'");
    target.checkboxSmartOrder = finder.castView(view, R.id.checkbox_smart_order, "field 'checkboxSmartOrder'");
    view = finder.findRequiredView(source, R.id.ll_smart_order, "field 'llSmartOrder' and method 'onViewClicked'");
    target.llSmartOrder = finder.castView(view, R.id.ll_smart_order, "field 'llSmartOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.checkbox_sort, "field 'checkboxSort'");
    target.checkboxSort = finder.castView(view, R.id.checkbox_sort, "field 'checkboxSort'");
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.checkbox_view_mode, "field 'checkboxViewMode'");
    target.checkboxViewMode = finder.castView(view, R.id.checkbox_view_mode, "field 'checkboxViewMode'");
    view = finder.findRequiredView(source, R.id.ll_switch_view_mode, "field 'llSwitchViewMode' and method 'onViewClicked'");
    target.llSwitchViewMode = finder.castView(view, R.id.ll_switch_view_mode, "field 'llSwitchViewMode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_indicator_all, "field 'ivIndicatorAll'");
    target.ivIndicatorAll = finder.castView(view, R.id.iv_indicator_all, "field 'ivIndicatorAll'");
    view = finder.findRequiredView(source, R.id.iv_indicator_smart_order, "field 'ivIndicatorSmartOrder'");
    target.ivIndicatorSmartOrder = finder.castView(view, R.id.iv_indicator_smart_order, "field 'ivIndicatorSmartOrder'");
    view = finder.findRequiredView(source, R.id.iv_indicator_sort, "field 'ivIndicatorSort'");
    target.ivIndicatorSort = finder.castView(view, R.id.iv_indicator_sort, "field 'ivIndicatorSort'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine, normalView and convenientView are stored as plain View, so no cast is needed for
    // them.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_category_name, "field 'mTvName'");
    // normalView and convenientView are the two alternative bars that showSwitcher shows one at a
    // time.
    view = finder.findRequiredView(source, R.id.ll_normal_category_view, "field 'normalView'");
    target.normalView = view;
    view = finder.findRequiredView(source, R.id.ll_convenient_content, "field 'convenientView'");
    target.convenientView = view;
    view = finder.findRequiredView(source, R.id.tv_store_and_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_store_and_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_sort_type, "field 'tvSortType'");
    target.tvSortType = finder.castView(view, R.id.tv_sort_type, "field 'tvSortType'");
  }

  @Override
  public void unbind(T target) {
    // After this, any call that touches these fields, such as resetView or onViewClicked, would
    // throw a NullPointerException.
    target.checkboxAll = null;
    target.llAll = null;
    target.checkboxSmartOrder = null;
    target.llSmartOrder = null;
    target.checkboxSort = null;
    target.llSort = null;
    target.checkboxViewMode = null;
    target.llSwitchViewMode = null;
    target.ivIndicatorAll = null;
    target.ivIndicatorSmartOrder = null;
    target.ivIndicatorSort = null;
    target.viewLine = null;
    target.mTvName = null;
    target.normalView = null;
    target.convenientView = null;
    target.tvAddress = null;
    target.tvSortType = null;
  }
}
