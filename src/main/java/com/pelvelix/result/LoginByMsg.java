package com.pelvelix.result;

import com.pelvelix.entity.LoginResult;

/**
 * 短信验证码登录结果：the same answer as the password login's
 */
public class LoginByMsg extends LoginResult {
}
