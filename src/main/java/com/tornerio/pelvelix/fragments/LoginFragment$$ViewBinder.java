/*
 * Wires the login screen's views to a LoginFragment: bind looks up each view by id, casts it into
 * the matching field and attaches debounced click listeners that call the fragment's
 * onForgetPwdClick and login, while unbind clears those fields again. bind must run before the
 * fragment touches any of these fields, since they stay null until then.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.ClearEditText;

@SuppressWarnings("unchecked")
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T paramT) {
        // Clearing every bound field lets the fragment drop its references to views once the
        // hierarchy is gone.
        paramT.mEtName = null;
        paramT.mEtPwd = null;
        paramT.mCbPwd = null;
        paramT.mTvForgetPwd = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, and castView checks the found view against the field's type.
        target.mEtName = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_account, "field 'mEtName'"), R.id.et_account, "field 'mEtName'");
        target.mEtPwd = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'"), R.id.et_pwd, "field 'mEtPwd'");
        target.mCbPwd = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_remember_pwd, "field 'mCbPwd'"), R.id.cb_remember_pwd, "field 'mCbPwd'");
        // One lookup serves both the field and the click listener, which is why the description
        // names both uses.
        View view = (View) finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onForgetPwdClick'");
        target.mTvForgetPwd = (TextView) finder.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onForgetPwdClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_exit_login, "method 'login'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.login();
            }
        });
    }
}
