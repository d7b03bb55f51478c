/*
 * Presenter contract that logs in with a mobile number and a message captcha.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IQuickLoginPresenter extends IBasePresenter{

    void loginByMsg(String mobile, String captcha);
}
