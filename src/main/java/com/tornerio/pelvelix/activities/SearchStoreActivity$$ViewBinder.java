/*
 * Wires SearchStoreActivity's views to its fields and handlers. The keyword field, search button
 * and no-data text are found by id, cast and stored on the target, and unbind nulls the same three
 * fields. The keyword field also gets a text watcher and the button gets a debouncing click
 * listener.
 */
package com.tornerio.pelvelix.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SearchStoreActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.SearchStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_key_word, "field 'mEtKeyWord' and method 'searchByKey'");
    target.mEtKeyWord = finder.castView(view, R.id.et_key_word, "field 'mEtKeyWord'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs a search on every text change, so each keystroke, paste or clear queries again; the
        // before and after callbacks stay empty.
        target.searchByKey();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'searchBtn'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    // DebouncingOnClickListener drops repeated clicks until the main thread has handled the
    // previous one, so rapid taps call searchBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.mEtKeyWord = null;
    target.mBtnSearch = null;
    target.mTvNoData = null;
  }
}
