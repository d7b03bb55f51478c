/*
 * Looks up the remark screen's quick-remark container, text input and confirm button by id, stores
 * them in the activity's fields, and sends confirm-button clicks to onViewClicked through a
 * debouncing listener so rapid taps trigger one confirm. unbind clears the three fields.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class OrderRemarksActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.OrderRemarksActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 快捷备注
        view = finder.findRequiredView(source, R.id.ll_remark, "field 'rgRemark'");
        target.rgRemark = finder.castView(view, R.id.ll_remark, "field 'rgRemark'");
        // 输入框
        view = finder.findRequiredView(source, R.id.cet_remark, "field 'cetRemark'");
        target.cetRemark = finder.castView(view, R.id.cet_remark, "field 'cetRemark'");
        // 确认按钮
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");

        // Attached to the confirm button because it was the last view looked up.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rgRemark = null;
        target.cetRemark = null;
        target.btnOk = null;
    }
}
