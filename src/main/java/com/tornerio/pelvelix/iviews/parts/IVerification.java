/*
 * Verification view contract with a sendCaptcha callback that takes no arguments and a success
 * callback that carries a PreSendCaptcha result.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.result.PreSendCaptcha;

public interface IVerification extends IBaseView {
    /**
     * 发送验证码
     */
    void sendCaptcha();
    /**
     *  预发送验证码成功
     */
    void preSendCaptchaSuccess(PreSendCaptcha preSendCaptcha);
}
