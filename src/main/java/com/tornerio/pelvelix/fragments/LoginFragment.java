/*
 * Collects an account and password, sends them through the injected user business object, and on
 * success stores the login result and token, and optionally the entered credentials, before
 * closing the host activity. onInject must run before login, since login reaches the business
 * object through the component it builds. Saved credentials are read back into the fields when the
 * activity is created and, after a successful return from the password-recovery screen, used to
 * log in again automatically. LoginResultHolder.loginResult, set here, is shared state that
 * OrderFragmentNew reads to get the token.
 */
package com.tornerio.pelvelix.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ForgetPwdActivity;
import com.tornerio.pelvelix.dependence.components.fragment.DaggerLoginFragmentComponent;
import com.tornerio.pelvelix.dependence.components.fragment.LoginFragmentComponent;
import com.tornerio.pelvelix.dependence.modules.fragment.LoginFragmentModule;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.tornerio.pelvelix.view.ClearEditText;
import com.pelvelix.baselib.fragment.BaseFragment;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Result;

import java.util.HashMap;

import javax.inject.Singleton;

@Singleton
public class LoginFragment extends BaseFragment {

    /**
     * Request code sent with the password-recovery intent and matched again in onActivityResult.
     */
    private final int REQUEST_FIND_PWD = 65281;


    private LoginFragmentComponent mComponent;

    ClearEditText mEtName;

    ClearEditText mEtPwd;

    CheckBox mCbPwd;

    TextView mTvForgetPwd;

    @Override
    protected void onInject() {
        // The component is kept in a field because login later obtains the user business object
        // from it.
        mComponent = DaggerLoginFragmentComponent.builder()
                .applicationComponent(SampleApplicationContext.appLike.getComponent())
                .loginFragmentModule(new LoginFragmentModule(this))
                .build();
        mComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }


    @Override
    protected void onViewCreate(LayoutInflater inflater, View rootView) {
        super.onViewCreate(inflater, rootView);
        // ORing the underline flag into the current paint flags keeps every other flag already
        // set.
        mTvForgetPwd.getPaint().setFlags(mTvForgetPwd.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Remember-password starts checked, so a successful login saves the credentials unless the
        // user clears the box.
        mCbPwd.setChecked(true);
    }

    public void onForgetPwdClick() {
        Intent intent = new Intent(getActivity(), ForgetPwdActivity.class);
        startActivityForResult(intent, REQUEST_FIND_PWD);
    }

    public void login() {

        // Trimming means a field holding only spaces counts as empty and is rejected below.
        String name = mEtName.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            snack("没有账号或密码，臣妾登陆不了哦~");
            return;
        }

        showLoading("玩命登录中...");
        HashMap<String, String> params = new HashMap<>();

        // Only the password goes into the map; the account is passed to requestLogin as its own
        // argument, and request code 1 is the case onRequestSuccess matches.
        params.put("pwd", pwd);
        mComponent.getUserBiz().requestLogin(1, params, this, name);
    }

    @Override
    protected void onRequestSuccess(Result result) {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {

            case 1://login success
                toast("登录成功！");
                //save login info to sp
                LoginResult loginResult = (LoginResult) result.getObj();
                // Kept in the static holder so other screens, such as OrderFragmentNew, can read
                // the token without going back to preferences.
                LoginResultHolder.loginResult = loginResult;
                saveToSP("LOGIN_INFO_ABC", JsonUtils.toJson(loginResult));
                saveToSP("token", loginResult.getToken());
                if (mCbPwd.isChecked()) {
                    // The saved account and password are read from the fields at success time and
                    // trimmed, not taken from the request that was sent.
                    LogUtils.logInfo(TAG, "name:" + mEtName.getText().toString().trim());
                    saveToSP("username", mEtName.getText().toString().trim());
                    saveToSP("password", mEtPwd.getText().toString().trim());
                }

                // Posted on each successful login before the host activity finishes.
                postRXEvent(59);
                getActivity().finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Prefills both fields from preferences, which onRequestSuccess writes when
        // remember-password was checked.
        String name = readFromSP("username");

        String password = readFromSP("password");
        mEtName.setText(name);
        mEtPwd.setText(password);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Any other request code, or a cancelled result, is ignored.
        if (requestCode == REQUEST_FIND_PWD && resultCode == Activity.RESULT_OK) {
            String name = readFromSP("username");
            String password = readFromSP("password");

            // Both saved values must be non-empty; otherwise the fields stay untouched and no
            // login starts.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
                return;
            }
            LogUtils.logInfo(TAG, "requestCode=" + requestCode);
            mEtName.setText(name);
            mEtPwd.setText(password);
            // login re-reads and trims the fields just set, so this takes the same empty check and
            // request path as a tap on the button.
            login();
        }
    }

    @Override
    public void onRequestFail(Result result) {
        super.onRequestFail(result);
        // The failure message carried by the result is shown unchanged.
        snack(result.getMsg());
    }


}
