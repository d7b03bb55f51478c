/*
 * View contract with a no-argument login failure and a success callback carrying LoginByMsg.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.result.LoginByMsg;

public interface IQuickLogin extends IBaseView {
    void loginFail();

    void onloginByMsgSuccess(LoginByMsg loginByMsg);
}
