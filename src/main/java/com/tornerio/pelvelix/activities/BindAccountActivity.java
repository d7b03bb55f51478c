/*
 * Links a third-party login to a phone number. The openid, name and icon URL arrive as intent
 * extras. getVerification() checks the phone number and asks for a pre-send key,
 * preSendCaptchaSuccess() uses that key to send the code, and sendCaptcha() starts the button
 * countdown. Typing a code enables the bind button. bind() sends openid, phone, code, profile and
 * any saved token through the presenter, and onloginByWXSuccess() stores the login and opens
 * MainActivity.
 */
package com.tornerio.pelvelix.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.BtnCounter;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.IBindAccountActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IVerificationPresenter;
import com.tornerio.pelvelix.iviews.activity.IBindAccountActivity;
import com.tornerio.pelvelix.iviews.parts.IVerification;
import com.tornerio.pelvelix.presenters.parts.VerificationPresenter;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.result.LoginByMsg;
import com.pelvelix.result.PreSendCaptcha;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.PhoneUtils;
import com.makeramen.RoundedImageView;

public class BindAccountActivity extends BaseActivity implements IBindAccountActivity, IVerification {

    private String iconurl;
    private String name;
    private String openid;
    /**
     * Package-private so the generated ViewBinder can assign these views.
     */
    EditText mEtPhone;
    EditText mEtVerifiction;
    TextView mTvUsername;
    Button mBtnBind;
    RoundedImageView mRivPhoto;
    Button mBtnGetVeri;
    ImageView ivLoginBg;

    private String account;
    private String verification;
    @FieldMarker
    private IBindAccountActivityPresenter presenter;
    @FieldMarker
    private IVerificationPresenter verificationPresenter;

    public BindAccountActivity() {
        // The activity passes itself as the view, so the presenter's results come back through the
        // IVerification callbacks below.
        this.verificationPresenter = new VerificationPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("绑定账号");
        setUmengName("绑定账号");
        ImgLoader.loadResId(this, R.drawable.login_bg, ivLoginBg);
        // The button stays disabled until textVerification sees a non-empty code.
        mBtnBind.setClickable(false);
        this.iconurl = getIntent().getStringExtra("iconurl");
        this.name = getIntent().getStringExtra("name");
        this.openid = getIntent().getStringExtra("openid");
        // Missing extras leave the placeholder image and text in the layout.
        if (!TextUtils.isEmpty(this.iconurl)) {
            ImgLoader.loadDefault(this, this.iconurl, this.mRivPhoto);
        }
        if (!TextUtils.isEmpty(this.name)) {
            this.mTvUsername.setText(this.name);
        }
    }

    @SuppressLint("NewApi")
    void textVerification() {
        // Trimming means input of only spaces counts as empty and keeps the button disabled.
        this.verification = this.mEtVerifiction.getText().toString().trim();
        if (!TextUtils.isEmpty(this.verification)) {
            this.mBtnBind.setClickable(true);
            this.mBtnBind.setBackground(ContextCompat.getDrawable(this, R.drawable.login_click_btn_bg));
        } else {
            this.mBtnBind.setClickable(false);
            this.mBtnBind.setBackground(ContextCompat.getDrawable(this, R.drawable.login_btn_bg));
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_account;
    }

    @SuppressLint({"NewApi"})
    void bind() {
        // Checks clickability again, so a click cannot send a request before a code has been
        // entered.
        if (this.mBtnBind.isClickable()) {
            this.mBtnBind.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_btn_red_corner));
            this.account = this.mEtPhone.getText().toString().trim();
            this.verification = this.mEtVerifiction.getText().toString().trim();
            String token = readFromSP(ApiConfig.tokenKey);
            // An empty or absent stored token is sent as "" rather than null.
            if (TextUtils.isEmpty(token)) {
                this.presenter.loginwx(this.openid, this.account, this.verification, this.name, this.iconurl, "");
            } else {
                this.presenter.loginwx(this.openid, this.account, this.verification, this.name, this.iconurl, token);
            }
        }
    }

    void getVerification() {
        String str = this.mEtPhone.getText().toString().trim();
        // Three outcomes: no number gives a prompt, a valid number starts the request, and any
        // other text gives a format warning.
        if (TextUtils.isEmpty(str)) {
            toast("亲，请先输入一个手机号先哦！~");
        } else if (PhoneUtils.isPhoneNumber(str)) {
            showLoading("正在获取");
            // The loading indicator shown here is dismissed in sendCaptcha() once the code has
            // been sent.
            this.verificationPresenter.preSendCaptcha(str, "weixin");
        } else {
            toast("亲输入的不是手机号码，检查一下呗~");
        }
    }

    @Override
    public void preSendCaptchaSuccess(PreSendCaptcha key) {
        // The phone is read again from the field rather than kept from the request.
        this.account = this.mEtPhone.getText().toString().trim();
        if (key != null) {
            String realKey = key.getKey();
            if (!TextUtils.isEmpty(realKey)) {
                this.verificationPresenter.sendCaptcha(this.account, realKey, "weixin");
                // Returning here skips the failure toast, which shows only for a null response or
                // an empty key.
                return;
            }
        }
        toast("获取验证码失败");
    }

    @Override
    public void onloginByWXSuccess(LoginByMsg loginByMsg) {
        toast("登录成功");
        LoginResult loginResult = new LoginResult();
        loginResult.setToken(loginByMsg.getToken());
        loginResult.setAccount(loginByMsg.getAccount());
        // The avatar and nickname come from the intent extras, not from the server response.
        loginResult.setImageUrl(this.iconurl);
        loginResult.setNickname(this.name);
        loginResult.setAddrList(loginByMsg.getAddrList());
        // Publishes the login in a static holder, so other screens can read it without going
        // through SharedPreferences.
        LoginResultHolder.loginResult = loginResult;
        updateLoginInfoToSp(loginResult);
        saveToSP("token", loginResult.getToken());
        startActivity(new Intent(this, MainActivity.class));
        // Result code 1111 is set before finish() so that the calling screen receives it.
        setResult(1111);
        finish();
    }

    @Override
    public void loginWXFail() {
    }

    @Override
    public void sendCaptcha() {
        dismissLoading();
        toast("验证码发送成功！");
        // Counts the get-code button down from 60 with the "s" suffix, then restores its label.
        new BtnCounter(this, this.mBtnGetVeri, "s", "获取验证码", 60).startCount();
    }
}
