/*
 * ButterKnife binder for BindAccountActivity. bind() looks up seven required views in source,
 * casts them and stores them in the activity's package-private fields. It also routes
 * verification-code text changes to textVerification() and clicks on the two buttons to bind() and
 * getVerification(). unbind() clears those same seven fields again.
 */
package com.tornerio.pelvelix.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.makeramen.RoundedImageView;

public class BindAccountActivity$$ViewBinder<T extends BindAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so each of these ids must exist in the inflated layout.
        target.mEtPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
        // This view is looked up once and used both for the field and for the text listener.
        View view = (View) finder.findRequiredView(source, R.id.et_verification, "field 'mEtVerifiction' and method 'textVerification'");
        target.mEtVerifiction = (EditText) finder.castView(view, R.id.et_verification, "field 'mEtVerifiction'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deletions, so the bind button's state follows the
                // current text. The before and after callbacks do nothing.
                target.textVerification();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        target.mTvUsername = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'"), R.id.tv_username, "field 'mTvUsername'");
        View view2 = (View) finder.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'bind'");
        target.mBtnBind = (Button) finder.castView(view2, R.id.btn_bind, "field 'mBtnBind'");
        // The debouncing listener drops rapid repeated clicks, so one tap makes at most one login
        // request.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bind();
            }
        });
        target.mRivPhoto = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_photo, "field 'mRivPhoto'"), R.id.riv_photo, "field 'mRivPhoto'");
        View view3 = (View) finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVeri' and method 'getVerification'");
        target.mBtnGetVeri = (Button) finder.castView(view3, R.id.btn_get_verification, "field 'mBtnGetVeri'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerification();
            }
        });
        target.ivLoginBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_login_bg, "field 'ivLoginBg'"), R.id.iv_login_bg, "field 'ivLoginBg'");
    }

    /**
     * Only the field references are cleared; listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mEtPhone = null;
        target.mEtVerifiction = null;
        target.mTvUsername = null;
        target.mBtnBind = null;
        target.mRivPhoto = null;
        target.mBtnGetVeri = null;
        target.ivLoginBg = null;
    }
}
