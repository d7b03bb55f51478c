/*
 * Binds SupriseDialog's image field and connects its close and share buttons to the dialog's
 * onViewClicked and share methods. The click handlers are Butterknife's debouncing listeners,
 * which drop a second click that arrives right after the first.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class SupriseDialog$$ViewBinder<T extends SupriseDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The two buttons are looked up only to attach listeners. No field keeps them, which is
        // why unbind has just the one field to clear.
        target.imgRed = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.img_red, "field 'imgRed'"), R.id.img_red, "field 'imgRed'");
        ((View) finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_share, "method 'share'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgRed = null;
    }
}
