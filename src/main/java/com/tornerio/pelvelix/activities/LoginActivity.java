/*
 * Runs the login screen, which offers three sign-in routes: phone plus SMS code, account plus
 * password, and WeChat authorization through UMShareAPI. Text watchers keep a login button
 * clickable only while both of its inputs are non-empty, and a click hands those inputs to a
 * presenter. Presenters answer through the view-interface callbacks below. Every success callback
 * stores a LoginResult in LoginResultHolder and in preferences, then either finishes with
 * RESULT_OK when the isFromSelectAddressActivity extra is true or starts MainActivity.
 */
package com.tornerio.pelvelix.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.BtnCounter;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.IBindAccountActivityPresenter;
import com.tornerio.pelvelix.ipresenter.activity.ILoginActivityPresenter;
import com.tornerio.pelvelix.ipresenter.activity.IQuickLoginPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IVerificationPresenter;
import com.tornerio.pelvelix.iviews.activity.IBindAccountActivity;
import com.tornerio.pelvelix.iviews.activity.ILoginActivity;
import com.tornerio.pelvelix.iviews.activity.IQuickLogin;
import com.tornerio.pelvelix.iviews.parts.IVerification;
import com.tornerio.pelvelix.presenters.parts.VerificationPresenter;
import com.tornerio.pelvelix.util.WeiXinNotInstall;
import com.pelvelix.annotation.BindPresenter;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.result.LoginByMsg;
import com.pelvelix.result.PreSendCaptcha;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.PhoneUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements
        IBindAccountActivity, ILoginActivity, IQuickLogin, IVerification {

    /**
     * Assigned by LoginActivity$$ViewBinder, so these fields must stay non-private and keep the
     * types that its casts expect.
     */
    TextView mTvPswLogin;
    EditText mEtPhone;
    EditText mEtVerifiction;
    LinearLayout mLLRememberPsw;
    LinearLayout mLLVerification;
    RelativeLayout mRLPwd;
    EditText mEtPsw;
    ImageView mIvVisibility;
    Button mBtnReset;
    TextView mTvAccount;
    ImageView mIvAccount;
    TextView mTvVerPsw;
    ImageView mIvVerPsw;
    Button mBtnLogin1;
    Button mBtnLogin2;
    ImageView mIvPwd;
    TextView mBtnGetVeri;

    /**
     * Hold the last trimmed inputs written by the watchers and handlers; login2 sends pwd and
     * account as last cached here instead of reading the fields itself.
     */
    private String verification;
    private String pwd;
    /**
     * Starts true, so a successful password login saves the credentials unless the remember icon
     * was tapped an odd number of times.
     */
    private boolean isRemember = true;//密码是否记住
    private boolean isVisiblity = false;//密码是否可见
    private boolean isFromSelectAddressActivity;

    //微信登录产生
    private String openid;
    /**
     * Filled from the WeChat profile in authListener.onComplete and passed on to
     * BindAccountActivity by loginWXFail.
     */
    private String name;
    private String iconurl;

    @BindPresenter
    private IBindAccountActivityPresenter bindAccountActivityPresenter;

    @BindPresenter
    private IQuickLoginPresenter quickPresenter;
    private String account;
    @BindPresenter
    private ILoginActivityPresenter presenter;
    /**
     * Set when a WeChat authorization starts, so further taps are ignored; only onResume clears
     * it.
     */
    private boolean isWeiXinLoging = false;
    @BindPresenter
    private IVerificationPresenter verificationPresenter = new VerificationPresenter(this);

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Picks the button by the password field's own visibility. When that field is visible,
     * mBtnLogin2 follows account and pwd; otherwise mBtnLogin1 follows account and verification.
     * For example, account "abc" with an empty password makes mBtnLogin2 unclickable with the
     * login_btn_bg background.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void onTextPhone() {
        account = mEtPhone.getText().toString().trim();
        //为密码登录
        if (mEtPsw.getVisibility() == View.VISIBLE) {
            pwd = mEtPsw.getText().toString().trim();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
                mBtnLogin2.setClickable(false);

                mBtnLogin2.setBackground(ContextCompat.getDrawable(this, R.drawable.login_btn_bg));
            } else {
                mBtnLogin2.setClickable(true);

                mBtnLogin2.setBackground(ContextCompat.getDrawable(this, R.drawable.login_click_btn_bg));
            }
        } else {//快速登录
            verification = mEtVerifiction.getText().toString().trim();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(verification)) {
                mBtnLogin1.setClickable(false);
                mBtnLogin1.setBackground(ContextCompat.getDrawable(this, R.drawable.login_btn_bg));
            } else {
                mBtnLogin1.setClickable(true);

                mBtnLogin1.setBackground(ContextCompat.getDrawable(this, R.drawable.login_click_btn_bg));
            }
        }
    }

    /**
     * Acts only while the verification field is visible; in the other case the password-mode check
     * in onTextPhone is the one that matters.
     */
    @SuppressLint("NewApi")
    void onTextVerifionicat() {
        account = mEtPhone.getText().toString().trim();
        if (mEtVerifiction.getVisibility() == View.VISIBLE) {
            verification = mEtVerifiction.getText().toString().trim();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(verification)) {
                mBtnLogin1.setClickable(false);
                mBtnLogin1.setBackground(ContextCompat.getDrawable(this, R.drawable.login_btn_bg));
            } else {
                mBtnLogin1.setClickable(true);
                mBtnLogin1.setBackground(ContextCompat.getDrawable(this, R.drawable.login_click_btn_bg));
            }
        }
    }

    /**
     * Password edits reuse the phone rule, so either field can enable or disable mBtnLogin2.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void onTextPsw() {
        onTextPhone();
    }

    /**
     * Both buttons start unclickable. The prefill below goes through setText, which fires the
     * watchers, so saved credentials can make a button clickable again straight away.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("登录");
        setUmengName("登录");
        mBtnLogin1.setClickable(false);
        mBtnLogin2.setClickable(false);
        String username = readFromSP("username");

        String psw = readFromSP("password");

        // Decides where a successful login exits: back to the caller with RESULT_OK, or on to
        // MainActivity.
        isFromSelectAddressActivity = getIntent().getBooleanExtra("isFromSelectAddressActivity", false);

        if (!TextUtils.isEmpty(username)) {
            mEtPhone.setText(username);
        }
        if (!TextUtils.isEmpty(psw)) {
            mEtPsw.setText(psw);
        }
    }

    //获取短信验证码
    void getVerification() {
        // This starts a two-step request. After validation it shows a loading indicator and asks
        // for a pre-send key; preSendCaptchaSuccess then sends the code with that key, and
        // sendCaptcha dismisses the indicator.
        account = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast("请先输入手机号码吧~ ");
            return;
        }
        // Empty and malformed numbers each get their own toast and return before any request or
        // loading indicator.
        if (!PhoneUtils.isPhoneNumber(account)) {
            toast("亲，请输入一个正确的手机号码哦~");
            return;
        }
        MobclickAgent.onEventValue(this, "code", new HashMap<String, String>(), 0);
        showLoading("正在获取");
        verificationPresenter.preSendCaptcha(account, "login");
    }

    //记住密码
    void onRememberPsw() {
        // Chooses the icon from the state before flipping it. Starting from true, the first tap
        // shows login_checkbox and sets the flag false; the second tap shows login_checkbox_pre
        // and sets it true again.
        if (isRemember) {
            ImgLoader.loadResId(this, R.drawable.login_checkbox, mIvPwd);
        } else {
            ImgLoader.loadResId(this, R.drawable.login_checkbox_pre, mIvPwd);
        }
        isRemember = !isRemember;
    }

    void pswVisiblity() {
        // Swaps the icon and switches the input type between the two values, flipping isVisiblity
        // each time.
        if (isVisiblity) {
            ImgLoader.loadResId(this, R.drawable.login_icon_show, mIvVisibility);
            mEtPsw.setInputType(129);
            // Puts the cursor at the trimmed text length. Trimming can only shorten the text, so
            // the index stays within range.
            mEtPsw.setSelection(mEtPsw.getText().toString().trim().length());
        } else {
            ImgLoader.loadResId(this, R.drawable.login_icon_show_pre, mIvVisibility);
            mEtPsw.setInputType(145);
            mEtPsw.setSelection(mEtPsw.getText().toString().trim().length());
        }
        isVisiblity = !isVisiblity;
    }

    /**
     * 跳转到重置密码界面
     */
    void reset() {
        // Opens ResetPwdActivity with no extras; forgetPwd opens the same screen and differs only
        // by the "type" extra set to true.
        startActivity(new Intent(this, ResetPwdActivity.class));

    }

    /**
     * 忘记密码
     */
    void forgetPwd() {
        Intent intent = new Intent(this, ResetPwdActivity.class);
        intent.putExtra("type", true);
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the WeChat guard whenever the activity returns to the foreground, whether the
        // authorization completed, failed or was cancelled, because the listener callbacks never
        // clear it.
        isWeiXinLoging = false;
    }

    //快速登录
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void login1() {
        // Acts only while the watchers have marked the button clickable, and re-reads both inputs
        // instead of trusting the cached fields.
        if (mBtnLogin1.isClickable()) {
            mBtnLogin1.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_btn_red_corner));
            account = mEtPhone.getText().toString().trim();

            verification = mEtVerifiction.getText().toString().trim();
            //根据验证码登陆
            quickPresenter.loginByMsg(account, verification);
        }
    }

    //密码登录
    @SuppressLint("NewApi")
    void login2() {
        // Sends account and pwd as last cached by onTextPhone; they are not re-read here.
        if (mBtnLogin2.isClickable()) {
            mBtnLogin2.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_btn_red_corner));
            //账号密码登陆
            presenter.onLogin(account, pwd);
        }
    }

    //登录方式切换
    void onPswLogin() {
        // The current mode is kept only in this label's text: "密码登录" on the label means SMS mode
        // is showing, and the branch switches to password mode and relabels it.
        if (mTvPswLogin.getText().toString().equals("密码登录")) {
            MobclickAgent.onEventValue(LoginActivity.this, "Password_login", new HashMap<String, String>(), 0);
            mTvPswLogin.setText("快捷登录");

            ImgLoader.loadResId(this, R.drawable.login_icon_account, mIvAccount);
            mTvAccount.setText("账 号");
            ImgLoader.loadResId(this, R.drawable.login_icon_password, mIvVerPsw);
            mTvVerPsw.setText("密码");
            mRLPwd.setVisibility(View.VISIBLE);
            mLLVerification.setVisibility(View.GONE);
            mLLRememberPsw.setVisibility(View.VISIBLE);

            mBtnReset.setVisibility(View.VISIBLE);
            mBtnLogin1.setVisibility(View.GONE);
            mBtnLogin2.setVisibility(View.VISIBLE);
        } else {
            MobclickAgent.onEventValue(LoginActivity.this, "Quick_landing", new HashMap<String, String>(), 0);
            mTvPswLogin.setText("密码登录");
            ImgLoader.loadResId(this, R.drawable.login_icon_phone, mIvAccount);
            mTvAccount.setText("手机号");
            ImgLoader.loadResId(this, R.drawable.login_icon_verification, mIvVerPsw);
            mTvVerPsw.setText("验证码");

            mRLPwd.setVisibility(View.GONE);
            mLLVerification.setVisibility(View.VISIBLE);
            mLLRememberPsw.setVisibility(View.GONE);

            mBtnReset.setVisibility(View.GONE);
            mBtnLogin1.setVisibility(View.VISIBLE);
            mBtnLogin2.setVisibility(View.GONE);
        }

    }

    //weixin登陆
    void onWeiXinLogin() {
        // Returns early when WeiXinNotInstall.install reports true, and then again while an
        // earlier attempt is still marked in progress.
        if (WeiXinNotInstall.install(this)) {//没有安装微信
            return;
        }
        if (isWeiXinLoging) {
            return;
        }
        isWeiXinLoging = true;
        MobclickAgent.onEventValue(LoginActivity.this, "WeChat", new HashMap<String, String>(), 0);
        // Requests authorization when fetching user info; getPlatformInfo reports the outcome to
        // authListener.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(LoginActivity.this).setShareConfig(config);
        UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);

    }

    /**
     * Only onComplete does anything; onStart, onError and onCancel are empty, so after a failure
     * or cancel the guard stays set until onResume.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            openid = data.get("openid");
            name = data.get("name");
            iconurl = data.get("iconurl");
            // A missing or empty stored token is sent as "", and otherwise the token goes along
            // with the WeChat identity.
            String token = readFromSP(ApiConfig.tokenKey);

            if (TextUtils.isEmpty(token)) {
                bindAccountActivityPresenter.loginwx(openid, "", "", name, iconurl, "");
            } else {
                bindAccountActivityPresenter.loginwx(openid, "", "", name, iconurl, token);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    public void onLoginSuccess(LoginResult res) {
        toast("登录成功！");
        LoginResultHolder.loginResult = res;
        updateLoginInfoToSp(res);
        saveToSP("token", res.getToken());

        // When not remembering, only the password is cleared and the earlier username stays, so
        // the next launch prefills the phone field alone.
        if (isRemember) {//记住密码
            saveToSP("username", mEtPhone.getText().toString().trim());
            saveToSP("password", mEtPsw.getText().toString().trim());
        } else {//不记住密码
            saveToSP("password", "");
        }
        if (isFromSelectAddressActivity) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // This branch leaves a custom result code and starts MainActivity without calling
            // finish().
            setResult(1111);
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            // The static MainActivity flag is raised only when no store info is currently
            // available.
            if (getCurrentStoreInfo() == null) {
                MainActivity.getLocationOnResume = true;
            }


            startActivity(intent);
        }
    }

    @Override
    public void preSendCaptchaSuccess(PreSendCaptcha res) {
        // Re-reads the phone number; a null response or empty key stops here without sending a
        // code.
        account = mEtPhone.getText().toString().trim();
        if (res != null) {
            String key = res.getKey();
            if (!(TextUtils.isEmpty(key))) {
                verificationPresenter.sendCaptcha(account, key, "login");
            }
        }
    }

    //快捷登录成功
    @Override
    public void onloginByMsgSuccess(LoginByMsg res) {
        // Copies the SMS login response into a LoginResult so it goes through the same holder and
        // preference updates as onLoginSuccess; the saved username and password are not touched.
        toast("登录成功");

        LoginResult loginResult = new LoginResult();
        loginResult.setToken(res.getToken());
        loginResult.setNickname(res.getNickname());
        loginResult.setImageUrl(res.getImageUrl());
        loginResult.setAccount(res.getAccount());
        loginResult.setAddrList(res.getAddrList());

        LoginResultHolder.loginResult = loginResult;
        updateLoginInfoToSp(loginResult);
        saveToSP("token", loginResult.getToken());
        if (isFromSelectAddressActivity) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            setResult(1111);

            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            if (getCurrentStoreInfo() == null) {
                MainActivity.getLocationOnResume = true;
            }


            startActivity(intent);
        }

    }

    //微信登录成功
    @Override
    public void onloginByWXSuccess(LoginByMsg res) {
        // Same mapping and exit path as the SMS login, but without a toast.
        LoginResult loginResult = new LoginResult();
        loginResult.setToken(res.getToken());
        loginResult.setAccount(res.getAccount());
        loginResult.setNickname(res.getNickname());
        loginResult.setImageUrl(res.getImageUrl());
        loginResult.setAddrList(res.getAddrList());

        LoginResultHolder.loginResult = loginResult;
        updateLoginInfoToSp(loginResult);
        saveToSP("token", loginResult.getToken());
        if (isFromSelectAddressActivity) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            setResult(1111);
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            if (getCurrentStoreInfo() == null) {
                MainActivity.getLocationOnResume = true;
            }


            startActivity(intent);
        }

    }

    @Override
    public void loginFail() {

    }

    //需要进入绑定界面
    @Override
    public void loginWXFail() {
        // Closes this screen and opens BindAccountActivity with the openid, name and iconurl
        // captured in onComplete.
        finish();
        Intent intent = new Intent(LoginActivity.this, BindAccountActivity.class);
        intent.putExtra("iconurl", iconurl);
        intent.putExtra("name", name);
        intent.putExtra("openid", openid);
        startActivity(intent);
    }

    //验证码发送成功
    @Override
    @SuppressLint("NewApi")
    public void sendCaptcha() {
        // The second step of getVerification ends here: the loading indicator closes and
        // mBtnGetVeri goes to a BtnCounter with a count of 60.
        dismissLoading();
        toast("验证码发送成功！");


        BtnCounter counter = new BtnCounter(LoginActivity.this, mBtnGetVeri, "s", "获取验证码", 60);
        counter.startCount();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, which needs it to finish the authorization
        // started in onWeiXinLogin and report back to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
