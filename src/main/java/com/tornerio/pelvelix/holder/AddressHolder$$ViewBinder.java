/*
 * Connects an AddressHolder to one address row. bind finds seven required views by id, casts each
 * into the matching public field, then puts a debounced listener on the row container that calls
 * the holder's onClick. unbind nulls every field bound here. A missing id or a widget of the wrong
 * type makes the finder throw, naming the field.
 */
package com.tornerio.pelvelix.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class AddressHolder$$ViewBinder<T extends com.tornerio.pelvelix.holder.AddressHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.name = null;
        target.phone = null;
        target.detail = null;
        target.mTvDetail = null;
        target.checkBox = null;
        target.edit = null;
        target.delete = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts to each field's declared type, so a layout with a different widget under
        // one of these ids fails here rather than at first use.
        target.name = finder.castView((View) finder.findRequiredView(source, R.id.textView22, "field 'name'"), R.id.textView22, "field 'name'");
        target.phone = finder.castView((View) finder.findRequiredView(source, R.id.textView23, "field 'phone'"), R.id.textView23, "field 'phone'");
        target.detail = finder.castView((View) finder.findRequiredView(source, R.id.textView24, "field 'detail'"), R.id.textView24, "field 'detail'");
        target.mTvDetail = finder.castView((View) finder.findRequiredView(source, R.id.textView, "field 'mTvDetail'"), R.id.textView, "field 'mTvDetail'");
        // The row listener below depends on this field, because the holder's onClick calls
        // performClick on checkBox.
        target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkBox1, "field 'checkBox'"), R.id.checkBox1, "field 'checkBox'");
        // edit and delete are stored as fields but get no listener in this method.
        target.edit = finder.castView((View) finder.findRequiredView(source, R.id.button9, "field 'edit'"), R.id.button9, "field 'edit'");
        target.delete = finder.castView((View) finder.findRequiredView(source, R.id.button7, "field 'delete'"), R.id.button7, "field 'delete'");
        View view;
        // The row container ll_address_item is looked up only for its listener and is never kept.
        view = (View) finder.findRequiredView(source, R.id.ll_address_item, "method 'onClick'");
        // DebouncingOnClickListener hands a click to doClick only when no other debounced click is
        // being handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }
}
