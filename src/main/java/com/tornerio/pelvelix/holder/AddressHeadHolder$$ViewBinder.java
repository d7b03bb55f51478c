/*
 * Wires an AddressHeadHolder to its item view. bind looks up each required view by resource id,
 * casts it into the holder's public fields, and attaches debounced click listeners that call the
 * holder's onStore and onAddAddress. unbind clears the three fields so the holder no longer refers
 * to the views.
 */
package com.tornerio.pelvelix.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class AddressHeadHolder$$ViewBinder<T extends com.tornerio.pelvelix.holder.AddressHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.locationAddress = null;
    target.location = null;
    target.linearLayout = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The field locationAddress comes from the id linearLayout2. The quoted description is what
    // the finder reports if that id is missing or holds the wrong widget type.
    target.locationAddress = finder.castView((View) finder.findRequiredView(source, R.id.linearLayout2, "field 'locationAddress'"), R.id.linearLayout2, "field 'locationAddress'");
    target.location = finder.castView((View) finder.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'");
    // One lookup serves both the linearLayout field and the onStore listener, so the same view
    // object gets the listener below.
    View view = (View) finder.findRequiredView(source, R.id.linearLayout4, "field 'linearLayout' and method 'onStore'");
    target.linearLayout = finder.castView(view, R.id.linearLayout4, "field 'linearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStore();
      }
    });
    // linearLayout3 only gets a listener and is never stored in a field.
    view = (View) finder.findRequiredView(source, R.id.linearLayout3, "method 'onAddAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddAddress();
      }
    });
  }
}
