/*
 * Requests a verification code in two steps. preSendCaptcha posts a signed JSON body and hands the
 * parsed result to the view. sendCaptcha then posts a second request whose signing key is extended
 * with a value the caller passes in. Both bodies carry the account and type, plus the session
 * token when the view reports a signed-in user. Responses are routed by request code, and a result
 * code or body code other than 200 goes to onRequestFail.
 */
package com.tornerio.pelvelix.presenters.parts;

import com.tornerio.pelvelix.ipresenter.parts.IVerificationPresenter;
import com.tornerio.pelvelix.iviews.parts.IVerification;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.tornerio.pelvelix.util.Sign;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.result.PreSendCaptcha;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class VerificationPresenter extends BasePresenter<IVerification> implements IVerificationPresenter {

    private static final int REQUEST_PRESENDCAPTCHA = 1001;
    private static final int REQUEST_SENDCAPTCHA = 1002;

    public VerificationPresenter(IVerification iView) {
        super(iView);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode = result.getRequestCode();
        // The response is parsed as JSON before the request code is checked, whichever request it
        // belongs to.
        JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
        switch (requestCode) {
            case REQUEST_SENDCAPTCHA:
                if (result.getCode() == 200) {
                    // Success needs two 200s: the result's own code and the code field inside the
                    // body.
                    if (jsonNode.get("code").asInt() == 200) {
                        iView.sendCaptcha();
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
            case REQUEST_PRESENDCAPTCHA:
                if (result.getCode() == 200) {
                    if (jsonNode.get("code").asInt() == 200) {
                        JsonNode reslut = jsonNode.get("result");
                        // Only the result subtree of the body is mapped to PreSendCaptcha.
                        PreSendCaptcha preSendCaptcha = JsonUtils.fromJson(reslut.traverse(), PreSendCaptcha.class);
                        iView.preSendCaptchaSuccess(preSendCaptcha);
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

    /**
     * 预发送验证码接口
     *
     * @param type
     */
    @Override
    public void preSendCaptcha(String string, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", string);
        params.put("type", type);
        if(iView.isLogin()){
            params.put("token", getToken());
        }
        // Signed after every other field is in place, because the map passed to Sign.sign is the
        // same map that is sent.
        params.put("sign", Sign.sign(params, "YOUR_SIGN_KEY"));
        HttpRequests.postJsonWithCode(REQUEST_PRESENDCAPTCHA, "/app/captcha/open/preSendCaptcha.do", params, this);
    }

    /**
     * 发送验证码接口
     *
     * @param phone
     * @param sign  拼接在签名密钥之后参与生成sign
     * @param type
     */
    @Override
    public void sendCaptcha(String phone, String sign, String type) {
        HashMap params = new HashMap();
        params.put("account", phone);
        params.put("type", type);
        if(iView.isLogin()){
            params.put("token", getToken());
        }
        // The signing key is the fixed key with the caller's sign argument appended, so the same
        // fields signed with a different sign value produce a different signature.
        params.put("sign", Sign.sign(params, "YOUR_SIGN_KEY" + sign));
        HttpRequests.postJsonWithCode(REQUEST_SENDCAPTCHA, "/app/captcha/open/sendCaptcha.do", params, this);
    }


}
