/*
 * Attaches debounced click listeners to the camera, storage and cancel buttons of a PicFromDialog,
 * each forwarding to the matching method. No views are kept in fields, so unbind has nothing to
 * clear.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class PicFromDialog$$ViewBinder<T extends PicFromDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_from_camera, "method 'onFromCameraClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromCameraClick();
      }
    });
    // The storage button is found by the id btn_from_storage_sdsd, which must match the id in
    // dialog_choose_picture exactly.
    view = finder.findRequiredView(source, R.id.btn_from_storage_sdsd, "method 'onFromStorageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromStorageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }
}
