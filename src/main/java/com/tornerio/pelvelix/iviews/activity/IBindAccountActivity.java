/*
 * View contract built on IBaseView, with a success callback carrying LoginByMsg and a failure
 * callback that takes no arguments.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.result.LoginByMsg;

/**
 * 描述 绑定用户界面的接口
 */
public interface IBindAccountActivity extends IBaseView {
    void onloginByWXSuccess(LoginByMsg loginWeixinResult);

    void loginWXFail();
}
