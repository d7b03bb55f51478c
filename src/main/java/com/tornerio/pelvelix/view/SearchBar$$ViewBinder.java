/*
 * Binds the input field and the cover view of a SearchBar, and sends debounced clicks on the cover
 * to onCoverClick.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SearchBar$$ViewBinder<T extends SearchBar> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEtInput = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input_area, "field 'mEtInput'"), R.id.et_input_area, "field 'mEtInput'"));
    // The cover is kept as a plain View, so no cast is needed; the same view receives the click
    // listener.
    View view = (View) finder.findRequiredView(source, R.id.rl_input_cover, "field 'mCover' and method 'onCoverClick'");
    target.mCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onCoverClick();
      }
    });
  }

  public void unbind(T target) {
    target.mEtInput = null;
    target.mCover = null;
  }
}
