/*
 * Connects DialogServerSelector to its layout. bind stores the manual-entry field and the radio
 * group on the target. It gives both the cancel and OK buttons a debouncing listener that passes
 * the tapped view to target.onViewClicked, which tells them apart by id. unbind clears only the
 * two fields, since the buttons are never stored.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.ClearEditText;

public class DialogServerSelector$$ViewBinder<T extends DialogServerSelector> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Both lookups are required, so a layout missing either id fails at bind time rather than
        // later.
        target.etManualServer = (ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_manual_server, "field \'etManualServer\'"), R.id.et_manual_server, "field \'etManualServer\'");
        target.radioGroup = (RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.bg_server_selector, "field \'radioGroup\'"), R.id.bg_server_selector, "field \'radioGroup\'");
        ((View)finder.findRequiredView(source, R.id.btn_cancel, "method \'onViewClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.btn_ok, "method \'onViewClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etManualServer = null;
        target.radioGroup = null;
    }
}
