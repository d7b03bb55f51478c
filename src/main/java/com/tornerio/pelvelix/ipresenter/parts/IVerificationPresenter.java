/*
 * Both captcha calls take a phone and a type, and only sendCaptcha also takes a code.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IVerificationPresenter extends IBasePresenter{

    void sendCaptcha(String phone, String code, String type);
    void preSendCaptcha(String phone, String type);
}
