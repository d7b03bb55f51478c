/*
 * Wires the three option views of ChangHeaderDialog's layout to its click methods. The take-photo,
 * choose-photo and cancel views each get a debouncing listener that calls the matching
 * package-private method on the dialog.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ChangHeaderDialog$$ViewBinder<T extends ChangHeaderDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is absent from the inflated
        // layout, so all three ids must exist there.
        view = finder.findRequiredView(source, R.id.tv_take_photo, "method 'onTakePhotoClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not fire the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTakePhotoClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_choose_photo, "method 'onChoosePhotoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoosePhotoClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    /**
     * This is empty because bind stores no views in the dialog's fields, so there is nothing to
     * clear.
     */
    @Override
    public void unbind(T target) {
    }
}
