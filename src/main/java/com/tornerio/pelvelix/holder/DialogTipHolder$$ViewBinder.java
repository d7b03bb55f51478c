/*
 * Binds a DialogTipHolder. bind casts four required text views (name, phone and two address lines)
 * into the holder's fields and puts a debounced listener on the ll_dialog_recycleview container
 * that calls onClick. unbind sets the four fields back to null.
 */
package com.tornerio.pelvelix.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class DialogTipHolder$$ViewBinder<T extends com.tornerio.pelvelix.holder.DialogTipHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.city = null;
    target.detailCity = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.dialog_name, "field 'name'"), R.id.dialog_name, "field 'name'");
    target.phone = finder.castView((View) finder.findRequiredView(source, R.id.dialog_phone, "field 'phone'"), R.id.dialog_phone, "field 'phone'");
    target.city = finder.castView((View) finder.findRequiredView(source, R.id.dialog_address1_tv, "field 'city'"), R.id.dialog_address1_tv, "field 'city'");
    target.detailCity = finder.castView((View) finder.findRequiredView(source, R.id.dialog_address2_tv, "field 'detailCity'"), R.id.dialog_address2_tv, "field 'detailCity'");
    View view;
    // The container is looked up only for its listener. Its click ends as performClick on the city
    // view, so city must be bound first, which the earlier lookups ensure.
    view = (View) finder.findRequiredView(source, R.id.ll_dialog_recycleview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }
}
