/*
 * Runs the two captcha steps of registration. getCaptcha fetches challenge data under code 1, and
 * regSecondVerify posts the caller's params under code 2. onRequestSuccess returns the raw
 * challenge string, or a parsed SecondValidResult with a pass/fail flag, to the view.
 */
package com.tornerio.pelvelix.presenters.fragment;

import com.tornerio.pelvelix.ipresenter.fragment.IRegisterFragmentPresenter;
import com.tornerio.pelvelix.iviews.fragment.IRegisterFragment;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.register.SecondValidResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

/**
 * 功能：注册界面P层类
 */
@SuppressWarnings("unchecked")
public class RegisterFragmentPresenter extends BasePresenter<IRegisterFragment> implements IRegisterFragmentPresenter {

    private static final int REQ_GET_CAPTCHA = 1;
    private static final int REQ_SECOND_VERIFY = 2;

    public RegisterFragmentPresenter(IRegisterFragment iView) {
        super(iView);
    }

    /**
     * Shows loading first. It then posts the current time in milliseconds as t and the caller's
     * code as uuid. The raw reply string goes to onChallengeDataGet without parsing.
     */
    @Override
    public void getCaptcha(String code) {
        iView.showLoading();
        HashMap<String, Object> params = new HashMap<String, Object>();
        long time = System.currentTimeMillis();
        params.put("t", time);
        params.put("uuid", code);
        HttpRequests.postJsonWithCode(REQ_GET_CAPTCHA, "/app/captcha/open/getCaptcha.do", params, this);
    }

    /**
     * 二次验证
     */
    @Override
    public void regSecondVerify(HashMap<String, Object> params) {
        HttpRequests.postJsonWithCode(REQ_SECOND_VERIFY, "/app/captcha/open/verifyCaptcha.do", params, this);
    }

    /**
     * Neither branch checks the HTTP code or a body code; the reply goes to the view either as it
     * arrived or as parsed.
     */
    @Override
    protected void onRequestSuccess(com.pelvelix.entity.Result result) throws Exception {
        switch (result.getRequestCode()) {
            case REQ_GET_CAPTCHA:
                String response = result.getResponse();
                iView.onChallengeDataGet(response);
                break;
            case REQ_SECOND_VERIFY:
                String responseB = result.getResponse();
                JsonNode jsonNode = JsonUtils.getMapper().readTree(responseB);
                SecondValidResult secondValidResult = JsonUtils.readNode(jsonNode, SecondValidResult.class);
                // "success".equals(...) keeps a null status from throwing; any other status, null
                // included, reports false along with the parsed result.
                if ("success".equals(secondValidResult.getStatus())){
                    iView.onSecondVerifyResult(true,secondValidResult);
                }else {
                    iView.onSecondVerifyResult(false,secondValidResult);
                }
                break;
        }
    }
}
