/*
 * View contract whose one callback passes the LoginResult when login succeeds.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.LoginResult;

public interface ILoginActivity extends IBaseView {
    void onLoginSuccess(LoginResult loginResult);
}
