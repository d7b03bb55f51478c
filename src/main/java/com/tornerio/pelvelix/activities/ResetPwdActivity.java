/*
 * Serves both registration and password change on one form, chosen by the boolean intent extra
 * type (false registers, true changes the password). Input changes reach onTextPhone, which
 * enables the submit button. getVerification starts a two-step captcha request through
 * verificationPresenter, preSendCaptcha and then sendCaptcha. reset validates the form and calls
 * presenter.onreset or presenter.forgetPsw. Either success logs in through loginActivityPresenter,
 * and onLoginSuccess stores the result and opens MainActivity.
 */
package com.tornerio.pelvelix.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.BtnCounter;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.ILoginActivityPresenter;
import com.tornerio.pelvelix.ipresenter.activity.IResetPwdActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IVerificationPresenter;
import com.tornerio.pelvelix.iviews.activity.ILoginActivity;
import com.tornerio.pelvelix.iviews.activity.IResetPwdActivity;
import com.tornerio.pelvelix.iviews.parts.IVerification;
import com.tornerio.pelvelix.presenters.parts.VerificationPresenter;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.result.PreSendCaptcha;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.PhoneUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ResetPwdActivity extends BaseActivity implements ILoginActivity, IResetPwdActivity, IVerification {

    @FieldMarker
    private IResetPwdActivityPresenter presenter;
    @FieldMarker
    private ILoginActivityPresenter loginActivityPresenter;
    /**
     * Unlike the two presenters above, this one is created in the field initializer with the
     * activity as its view.
     */
    @FieldMarker
    private IVerificationPresenter verificationPresenter = new VerificationPresenter(this);

    @TargetApi(16)
    void onTextPhone() {
        account = mEtPhone.getText().toString().trim();
        psw1 = mEtPsw1.getText().toString().trim();
        psw2 = mEtPsw2.getText().toString().trim();
        verification = mEtVerifiction.getText().toString().trim();
        if (TextUtils.isEmpty(account)
                || TextUtils.isEmpty(psw1)
                || TextUtils.isEmpty(psw2)
                || TextUtils.isEmpty(verification)
                || !isAgree) {
            mBtnReset.setClickable(false);
            mBtnReset.setBackground(ContextCompat.getDrawable(this, R.drawable.login_btn_bg));
        } else {
            mBtnReset.setClickable(true);
            mBtnReset.setBackground(ContextCompat.getDrawable(this, R.drawable.login_click_btn_bg));
        }
    }

    EditText mEtPhone;
    EditText mEtPsw1;
    EditText mEtPsw2;
    EditText mEtVerifiction;
    Button mBtnGetVerification;
    Button mBtnReset;
    ImageView mIvVisibility;
    ImageView mIvAgreement;
    TextView mTvAgreement;

    LinearLayout mLLAgreement;

    /**
     * false for registration, true for password change; read once from the intent in
     * onActivityCreated.
     */
    private boolean type;
    /**
     * Agreement starts accepted, so a fully filled form can be submitted without touching the
     * checkbox.
     */
    private boolean isAgree = true;
    /**
     * Holds the display state that pswVisiblity applies on its next call, not the current one.
     */
    private boolean isVisiblity = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing extra reads as false, so the screen defaults to registration.
        type = getIntent().getBooleanExtra("type", false);
        if (type) {// false是注册，
            setTitle("修改密码");
            setUmengName("修改密码");
            // The button text doubles as the mode that reset checks, so it must stay 确定 here and
            // 注册 in the other branch.
            mBtnReset.setText("确定");
            mLLAgreement.setVisibility(View.GONE);
        } else {
            setTitle("注册");
            setUmengName("注册");
            mLLAgreement.setVisibility(View.VISIBLE);
            mBtnReset.setText("注册");//true是忘记密码
        }
        // The button stays unclickable until an onTextPhone run finds every input filled.
        mBtnReset.setClickable(false);
        // Called once here, so isVisiblity, starting true, masks mEtPsw1 and flips to false; the
        // first tap on the icon then shows the password.
        pswVisiblity();
    }

    void pswVisiblity() {// 切换密码显示
        if (isVisiblity) {
            ImgLoader.loadResId(this, R.drawable.login_icon_show, mIvVisibility);
            mEtPsw1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ImgLoader.loadResId(this, R.drawable.login_icon_show_pre, mIvVisibility);
            mEtPsw1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        isVisiblity = !isVisiblity;
    }

    void onAgreement() {
        // On the first tap, with isAgree true, this loads login_checkbox and sets isAgree false,
        // and onTextPhone then disables the button; login_checkbox_pre therefore marks the
        // accepted state.
        if (isAgree) {
            ImgLoader.loadResId(this, R.drawable.login_checkbox, mIvAgreement);
        } else {
            ImgLoader.loadResId(this, R.drawable.login_checkbox_pre, mIvAgreement);
        }
        isAgree = !isAgree;
        onTextPhone();
    }


    void getVerification() {

        // Acts only while the button shows the idle label 获取验证码, which sendCaptcha passes to
        // BtnCounter; any other text makes the tap do nothing.
        if (mBtnGetVerification.getText().toString().equals("获取验证码")) {
            account = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                toast("请先输入手机号码吧~ ");
            } else if (!PhoneUtils.isPhone(account)) {
                toast("亲，请输入一个正确的手机号码哦~");
            } else {
                showLoading("正在获取");
                // The scene string follows the mode: forgetPwd for password change, register
                // otherwise. preSendCaptchaSuccess repeats the same choice.
                if (type) {// 是否为重置登录密码
                    verificationPresenter.preSendCaptcha(account, "forgetPwd");
                } else {
                    // Code requests during registration are also counted as a register_code
                    // analytics event with value 0.
                    MobclickAgent.onEventValue(this, "register_code", new HashMap<String, String>(), 0);
                    verificationPresenter.preSendCaptcha(account, "register");
                }
            }
        }
    }

    public void onAgreementClick() {
        startActivity(new Intent(this, AgreementActivity.class));
    }

    @SuppressLint("NewApi")
    void reset() {
        account = mEtPhone.getText().toString().trim();
        psw1 = mEtPsw1.getText().toString().trim();
        psw2 = mEtPsw2.getText().toString().trim();
        verification = mEtVerifiction.getText().toString().trim();
        // Guards against a tap reaching reset while onTextPhone has left the button disabled.
        if (mBtnReset.isClickable()) {
            mBtnReset.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_btn_yellow_corner));
            // Checks run in order and stop at the first failure, and only a minimum length of 6 is
            // enforced. For example, a valid phone with password abc12 stops at the length check
            // even when both passwords match.
            if (!PhoneUtils.isPhone(account)) {
                toast("亲输入的不是手机号码，检查一下呗~");
            } else if (psw1.length() < 6) {
                toast("密码设置6~16位更安全哦~");
            } else if (!psw1.equals(psw2)) {
                toast("两次密码不一样哦，再检查看看吧~");
            } else if (!isAgree) {
                toast("亲，您必须阅读并同意《示例用户注册协议》！");
            } else {
                showLoading("系统玩命注册中...");
                // The mode comes from the button label set in onActivityCreated, not from type.
                // Registration also sends a verification key read from SPHelper under
                // ApiConfig.tokenKey.
                if (mBtnReset.getText().toString().equals("注册")) {
                    MobclickAgent.onEventValue(this, "register", new HashMap<String, String>(), 0);
                    String verification_key = SPHelper.getData(this, ApiConfig.tokenKey);
                    presenter.onreset(account, psw1, verification_key, verification);
                } else {
                    presenter.forgetPsw(account, psw1, verification);
                }
            }
        }
    }

    @Override
    public void onResetSuccess() {// 注册成功登录去..
        // Rereads the inputs rather than relying on the scratch fields, so the login uses the
        // values on screen when the reply arrives.
        account = mEtPhone.getText().toString().trim();
        psw1 = mEtPsw1.getText().toString().trim();
        loginActivityPresenter.onLogin(account, psw1);
    }

    @Override
    public void forgetPswSuccenss() {// 修改密码成功登录去
        toast("修改成功");
        account = mEtPhone.getText().toString().trim();
        psw1 = mEtPsw1.getText().toString().trim();
        loginActivityPresenter.onLogin(account, psw1);
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        toast("登录成功");
        // The static holder is set before the values are persisted and the next screen opens. The
        // phone and first password are stored under username and password.
        LoginResultHolder.loginResult = loginResult;
        updateLoginInfoToSp(loginResult);
        saveToSP("username", mEtPhone.getText().toString().trim());
        saveToSP("password", mEtPsw1.getText().toString().trim());
        // Sets result code 1111 for a caller started for a result, then opens MainActivity.
        setResult(1111);
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Scratch copies of the inputs; each method that reads them overwrites them from the views
     * first.
     */
    private String account;
    private String psw1;
    private String psw2;
    private String verification;

    @Override
    public void preSendCaptchaSuccess(PreSendCaptcha captcha) {
        account = mEtPhone.getText().toString().trim();
        // A null captcha and an empty key both fall through to the failure toast. A usable key
        // leads to sendCaptcha with the same scene that getVerification chose.
        if (captcha != null) {
            String key = captcha.getKey();
            if (!TextUtils.isEmpty(key)) {
                if (type) {
                    verificationPresenter.sendCaptcha(account, key, "forgetPwd");
                } else {
                    verificationPresenter.sendCaptcha(account, key, "register");
                }
                return;
            }
        }
        toast("获取验证码失败，请稍后再试");
    }

    @Override
    public void sendCaptcha() {
        dismissLoading();
        toast("验证码发送成功！");
        // Starts a BtnCounter on the code button with the count 60, the suffix s and the idle
        // label that getVerification compares against.
        new BtnCounter(this, mBtnGetVerification, "s", "获取验证码", 60).startCount();
    }
}
