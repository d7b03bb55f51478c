/*
 * Connects ForgetPwdActivity to its inflated layout. bind looks up four text fields and the code
 * button by id and stores them on the activity. It then sends each button's clicks to the matching
 * activity handler. unbind clears the stored views, so bind must run before the activity reads any
 * of these fields.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.ClearEditText;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field in that error; castView then casts the view to the field's type.
        target.mEtAccount = finder.castView((View) finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'"), R.id.et_account, "field 'mEtAccount'");
        target.mEtCode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'"), R.id.et_code, "field 'mEtCode'");
        target.mEtPwd = finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'"), R.id.et_pwd, "field 'mEtPwd'");
        target.mEtRePwd = finder.castView((View) finder.findRequiredView(source, R.id.et_re_pwd, "field 'mEtRePwd'"), R.id.et_re_pwd, "field 'mEtRePwd'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onCodeBtnClick'");
        target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
        // The listener is a debouncing one, so rapid repeat taps on the button are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCodeBtnClick();
            }
        });
        // The register button is looked up only to attach its listener. No field keeps it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_register, "method 'onRegClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtAccount = null;
        target.mEtCode = null;
        target.mEtPwd = null;
        target.mEtRePwd = null;
        target.mBtnGetCode = null;
    }
}
