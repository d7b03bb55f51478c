/*
 * Registration presenter contract: request a captcha for a phone, and regSecondVerify with a
 * HashMap of named fields.
 */
package com.tornerio.pelvelix.ipresenter.fragment;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

import java.util.HashMap;

public interface IRegisterFragmentPresenter extends IBasePresenter {

    void getCaptcha(String phone);
    void regSecondVerify(HashMap<String, Object> parameters);

}
