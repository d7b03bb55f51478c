/*
 * Connects LoginActivity to its inflated layout. bind looks up each view by id through the Finder
 * and casts it into the matching package-private field of the target. It then attaches listeners
 * that forward text changes and clicks to the activity's handler methods, and unbind later clears
 * the same fields. Every lookup goes through findRequiredView, so a layout without one of these
 * ids makes binding fail instead of leaving a field null. The description string names the field
 * or method involved, so that failure message shows which one it was.
 */
package com.tornerio.pelvelix.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

/**
 * The type parameter lets any LoginActivity subtype use this binder, because only fields and
 * methods declared on LoginActivity are touched.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One View variable is reused for every lookup, so each listener must be attached right
		// after its cast, before the next lookup overwrites the variable.
		View view;
		view = finder.findRequiredView(source, R.id.tv_psw_login, "field 'mTvPswLogin'");
		// castView takes the id and description again so that a view of the wrong type is reported
		// against this field.
		target.mTvPswLogin = finder.castView(view, R.id.tv_psw_login, "field 'mTvPswLogin'");
		view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onTextPhone'");
		target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.onTextPhone();
			}
		});
		view = finder.findRequiredView(source, R.id.et_verification, "field 'mEtVerifiction' and method 'onTextVerifionicat'");
		target.mEtVerifiction = finder.castView(view, R.id.et_verification, "field 'mEtVerifiction'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.onTextVerifionicat();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_psw_remember, "field 'mLLRememberPsw'");
		target.mLLRememberPsw = finder.castView(view, R.id.ll_psw_remember, "field 'mLLRememberPsw'");
		view = finder.findRequiredView(source, R.id.ll_verification, "field 'mLLVerification'");
		target.mLLVerification = finder.castView(view, R.id.ll_verification, "field 'mLLVerification'");
		view = finder.findRequiredView(source, R.id.rl_pwd, "field 'mRLPwd'");
		target.mRLPwd = finder.castView(view, R.id.rl_pwd, "field 'mRLPwd'");
		view = finder.findRequiredView(source, R.id.et_psw, "field 'mEtPsw' and method 'onTextPsw'");
		target.mEtPsw = finder.castView(view, R.id.et_psw, "field 'mEtPsw'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.onTextPsw();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_visibility, "field 'mIvVisibility' and method 'pswVisiblity'");
		target.mIvVisibility = finder.castView(view, R.id.iv_visibility, "field 'mIvVisibility'");
		// DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so a
		// double tap does not run pswVisiblity twice and leave the visibility unchanged.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.pswVisiblity();
			}
		});
		view = finder.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'reset'");
		target.mBtnReset = finder.castView(view, R.id.btn_reset, "field 'mBtnReset'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.reset();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
		target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
		view = finder.findRequiredView(source, R.id.iv_account, "field 'mIvAccount'");
		target.mIvAccount = finder.castView(view, R.id.iv_account, "field 'mIvAccount'");
		view = finder.findRequiredView(source, R.id.tv_ver_psw, "field 'mTvVerPsw'");
		target.mTvVerPsw = finder.castView(view, R.id.tv_ver_psw, "field 'mTvVerPsw'");
		view = finder.findRequiredView(source, R.id.iv_ver_psw, "field 'mIvVerPsw'");
		target.mIvVerPsw = finder.castView(view, R.id.iv_ver_psw, "field 'mIvVerPsw'");
		view = finder.findRequiredView(source, R.id.btn_login1, "field 'mBtnLogin1' and method 'login1'");
		target.mBtnLogin1 = finder.castView(view, R.id.btn_login1, "field 'mBtnLogin1'");
		// Both login buttons also check isClickable inside their handlers, so the debounce here is
		// not the only guard against unwanted requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.login1();
			}
		});
		view = finder.findRequiredView(source, R.id.btn_login2, "field 'mBtnLogin2' and method 'login2'");
		target.mBtnLogin2 = finder.castView(view, R.id.btn_login2, "field 'mBtnLogin2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.login2();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_re_psw, "field 'mIvPwd' and method 'onRememberPsw'");
		target.mIvPwd = finder.castView(view, R.id.iv_re_psw, "field 'mIvPwd'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onRememberPsw();
			}
		});
		view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVeri' and method 'getVerification'");
		target.mBtnGetVeri = finder.castView(view, R.id.btn_get_verification, "field 'mBtnGetVeri'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.getVerification();
			}
		});
		// These three views are needed only for their clicks, so no field is assigned and unbind
		// has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.forgetPwd();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_psw_login, "method 'onPswLogin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onPswLogin();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_weixin_login, "method 'onWeiXinLogin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onWeiXinLogin();
			}
		});
	}
	@Override
	public void unbind(T target) {
		target.mTvPswLogin = null;
		target.mEtPhone = null;
		target.mEtVerifiction = null;
		target.mLLRememberPsw = null;
		target.mLLVerification = null;
		target.mRLPwd = null;
		target.mEtPsw = null;
		target.mIvVisibility = null;
		target.mBtnReset = null;
		target.mTvAccount = null;
		target.mIvAccount = null;
		target.mTvVerPsw = null;
		target.mIvVerPsw = null;
		target.mBtnLogin1 = null;
		target.mBtnLogin2 = null;
		target.mIvPwd = null;
		target.mBtnGetVeri = null;
	}
}
