/*
 * Presenter contract for onreset (phone, both password entries, captcha) and forgetPsw (store id,
 * mobile, captcha).
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IResetPwdActivityPresenter  extends IBasePresenter{

    void onreset(String phone, String password,String repassword, String captcha);
    void forgetPsw(String storeId, String mobile, String captcha);

}
