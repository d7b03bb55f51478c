/*
 * Binds a SelectAddressItemHolder. bind casts five required views (three text fields, a detail
 * text view and a radio button) into the holder's fields, then puts a debounced listener on the
 * ll_address_item container that calls onClick. unbind nulls those five fields. It uses the same
 * ids as AddressHolder's binder but binds no edit or delete buttons.
 */
package com.tornerio.pelvelix.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SelectAddressItemHolder$$ViewBinder<T extends com.tornerio.pelvelix.holder.SelectAddressItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.detail = null;
    target.mTvDetail = null;
    target.checkBox = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.textView22, "field 'name'"), R.id.textView22, "field 'name'");
    target.phone = finder.castView((View) finder.findRequiredView(source, R.id.textView23, "field 'phone'"), R.id.textView23, "field 'phone'");
    target.detail = finder.castView((View) finder.findRequiredView(source, R.id.textView24, "field 'detail'"), R.id.textView24, "field 'detail'");
    target.mTvDetail = finder.castView((View) finder.findRequiredView(source, R.id.textView, "field 'mTvDetail'"), R.id.textView, "field 'mTvDetail'");
    target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkBox1, "field 'checkBox'"), R.id.checkBox1, "field 'checkBox'");
    View view;
    // The listener forwards to onClick, which calls checkBox.performClick, so a row tap needs
    // checkBox bound, which the earlier lookup guarantees.
    view = (View) finder.findRequiredView(source, R.id.ll_address_item, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }
}
