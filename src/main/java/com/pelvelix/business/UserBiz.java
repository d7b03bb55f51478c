package com.pelvelix.business;

import com.pelvelix.business.http.LegacyHttpUtils;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.utils.ApiConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户相关请求。args fill the %s of the path (login: account, findPassword: SMS code); answers
 * are parsed by ResultParser per request code.
 */
public class UserBiz {

    public UserBiz() {
    }

    /**
     * 登录，args[0] = 账号
     */
    public void login(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        LegacyHttpUtils.request(requestCode, ApiConfig.loginPath, params, callback, args);
    }

    /**
     * Same request as login.
     */
    public void requestLogin(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        login(requestCode, params, callback, args);
    }

    /**
     * 可用优惠券
     */
    public void getCoupons(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.requestWithBase(requestCode, ApiConfig.couponListPath, params, callback);
    }

    /**
     * 意见反馈
     */
    public void submitFeedback(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.request(requestCode, ApiConfig.feedbackAddPath, params, callback);
    }

    public void logout(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.requestWithBase(requestCode, ApiConfig.logoutPath, params, callback);
    }

    /**
     * 获取校验码
     */
    public void getVerifyCode(int requestCode, HashMap<String, String> params, ResultCallback callback) {
        LegacyHttpUtils.request(requestCode, ApiConfig.captchaPath, params, callback);
    }

    /**
     * 忘记密码，args[0] = 短信校验码
     */
    public void findPassword(int requestCode, HashMap<String, String> params, ResultCallback callback, Object... args) {
        LegacyHttpUtils.request(requestCode, ApiConfig.forgetPwdPath, params, callback, args);
    }

    /**
     * 修改资料：params as text parts, plus the avatar as part "file" when avatar is not null.
     * The answer comes back unparsed (the raw body in getResponse()).
     */
    public void updateUserData(int requestCode, Map<String, String> params, File avatar, ResultCallback callback) {
        HashMap<String, Object> parts = new HashMap<String, Object>();
        if (params != null) {
            parts.putAll(params);
        }
        HttpRequests.uploadFile(requestCode, ApiConfig.uploadPath, parts, avatar, callback);
    }
}
