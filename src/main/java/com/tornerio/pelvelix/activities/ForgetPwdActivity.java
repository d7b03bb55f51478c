/*
 * Resets a forgotten password in two network steps that share the phone number typed into
 * mEtAccount. onCodeBtnClick checks the number and asks UserBiz to send a code under request code
 * 65281. onRegClick checks all four fields and calls UserBiz.findPassword under 65282, passing the
 * entered code. onRequestSuccess tells the two replies apart by that request code. For the first
 * it starts the button countdown; for the second it saves the credentials and finishes with
 * RESULT_OK.
 */
package com.tornerio.pelvelix.activities;

import android.text.TextUtils;
import android.widget.Button;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.ClearEditText;
import com.pelvelix.baselib.activity.BaseActivity;
import com.tornerio.pelvelix.base.Utils.BtnCounter;
import com.pelvelix.utils.PhoneUtils;
import com.pelvelix.business.UserBiz;
import com.pelvelix.entity.Result;

import java.util.HashMap;

/**
 *  忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {
    ClearEditText mEtAccount;
    ClearEditText mEtCode;
    ClearEditText mEtPwd;
    ClearEditText mEtRePwd;
    Button mBtnGetCode;

    @Override
    protected void onActivityCreate() {
        setTitle("忘记密码");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    public void onCodeBtnClick() {
        // Taps do nothing unless the button text is exactly 获取验证码, the same label later handed to
        // BtnCounter once a code is sent.
        if (mBtnGetCode.getText().toString().equals("获取验证码")) {
            String account = mEtAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account) || !PhoneUtils.isPhoneNumber(account)) {
                snack("亲，请输入一个正确的手机号码哦~");
                return;
            }
            showLoading("正在发送验证码...");
            UserBiz userBiz = new UserBiz();
            HashMap<String, String> params = new HashMap<>();
            params.put("type","forgetPwd");
            params.put("account", account);
            // 65281 is the case onRequestSuccess matches for this reply.
            userBiz.getVerifyCode(65281, params, this);
        }
    }

    public void onRegClick() {
        String account = mEtAccount.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String rePwd = mEtRePwd.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            snack("请先输入手机号码吧~");
        } else if (!PhoneUtils.isPhoneNumber(account)) {
            snack("亲输入的不是手机号码，检查一下呗~");
        } else if (TextUtils.isEmpty(code)) {
            snack("有了验证码我们才知道您不是机器人哦~");
        } else if (TextUtils.isEmpty(pwd)) {
            snack("设置一个密码吧，安全度更高哦~");
        } else if (TextUtils.isEmpty(pwd)) {
            snack("请输入要设置的新密码吧~");
        } else if (TextUtils.isEmpty(rePwd)) {
            snack("请再次输入要设置的密码吧~");
        } else if (pwd.length() < 6) {
            snack("密码设置6~16位更安全哦~");
        } else if (!pwd.equals(rePwd)) {
            snack("两次密码不一样哦，再检查看看吧~");
        } else {
            showLoading("正在找回密码...");
            UserBiz userBiz = new UserBiz();
            HashMap<String, String> params = new HashMap<>();
            params.put("account", account);
            params.put("pwd", pwd);
            userBiz.findPassword(65282, params, this, code);
        }
    }


    @Override
    protected void onRequestSuccess(Result result) {
        switch (result.getRequestCode()) {
            case 65281:
                snack("验证码发送成功！");
                new BtnCounter(this, mBtnGetCode, "S", "获取验证码", 60).startCount();
                break;

            case 65282:
                snack("密码已找回，登录中...");
                // The account and password are read again from the fields rather than reused from
                // the request, so they are saved as the fields hold them when the reply arrives.
                saveToSP("username", mEtAccount.getText().toString().trim());
                saveToSP("password", mEtPwd.getText().toString().trim());

                // RESULT_OK is set before finish so that a caller that started this screen for a
                // result receives it.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

}
