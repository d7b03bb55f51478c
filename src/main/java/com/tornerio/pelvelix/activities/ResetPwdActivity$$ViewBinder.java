/*
 * Connects ResetPwdActivity's form to its fields and handlers with ButterKnife. Text changes in
 * any of the four inputs run onTextPhone, so the submit button's enabled state is recomputed on
 * each edit. The two buttons and two agreement views forward taps to their own methods. The
 * agreement row is bound only as a field. unbind clears every field that bind set.
 */
package com.tornerio.pelvelix.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing et_phone view is
        // reported together with what depends on it.
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onTextPhone'");
        target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextPhone();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Both password fields and the code field reuse the same onTextPhone callback, so clearing
        // any one of the four inputs disables the button on that keystroke.
        view = (View) finder.findRequiredView(source, R.id.et_pwd1, "field 'mEtPsw1' and method 'onTextPhone'");
        target.mEtPsw1 = (EditText) finder.castView(view, R.id.et_pwd1, "field 'mEtPsw1'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextPhone();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_pwd2, "field 'mEtPsw2' and method 'onTextPhone'");
        target.mEtPsw2 = (EditText) finder.castView(view, R.id.et_pwd2, "field 'mEtPsw2'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextPhone();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_verification, "field 'mEtVerifiction' and method 'onTextPhone'");
        target.mEtVerifiction = (EditText) finder.castView(view, R.id.et_verification, "field 'mEtVerifiction'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextPhone();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVerification' and method 'getVerification'");
        target.mBtnGetVerification = (Button) finder.castView(view, R.id.btn_get_verification, "field 'mBtnGetVerification'");
        // A debouncing listener collapses rapid repeated taps before getVerification runs, which
        // otherwise would start more than one captcha request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerification();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'reset'");
        target.mBtnReset = (Button) finder.castView(view, R.id.btn_reset, "field 'mBtnReset'");
        // reset does all the validation itself; the binding only forwards the tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reset();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_visibility, "field 'mIvVisibility' and method 'pswVisiblity'");
        target.mIvVisibility = (ImageView) finder.castView(view, R.id.iv_visibility, "field 'mIvVisibility'");
        // The visibility icon toggles how mEtPsw1 displays its text, through pswVisiblity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pswVisiblity();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_agreement, "field 'mIvAgreement' and method 'onAgreement'");
        target.mIvAgreement = (ImageView) finder.castView(view, R.id.iv_agreement, "field 'mIvAgreement'");
        // iv_agreement flips the agreement state, while tv_agreement below opens the agreement
        // screen; the two views are bound to different methods.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAgreement();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onAgreementClick'");
        target.mTvAgreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAgreementClick();
            }
        });
        // No listener is attached here; onActivityCreated shows or hides this row by mode.
        view = (View) finder.findRequiredView(source, R.id.ll_agreement, "field 'mLLAgreement'");
        target.mLLAgreement = (LinearLayout) finder.castView(view, R.id.ll_agreement, "field 'mLLAgreement'");
    }

    @Override
    public void unbind(T target) {
        target.mEtPhone = null;
        target.mEtPsw1 = null;
        target.mEtPsw2 = null;
        target.mEtVerifiction = null;
        target.mBtnGetVerification = null;
        target.mBtnReset = null;
        target.mIvVisibility = null;
        target.mIvAgreement = null;
        target.mTvAgreement = null;
        target.mLLAgreement = null;
    }
}
