/*
 * Logs a user in with an account and an SMS code. loginByMsg posts the pair as JSON under request
 * code 1001, and onRequestSuccess turns a good reply into a LoginByMsg for the view.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IQuickLoginPresenter;
import com.tornerio.pelvelix.iviews.activity.IQuickLogin;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.result.LoginByMsg;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class QuickLoginPresenter extends BasePresenter<IQuickLogin> implements IQuickLoginPresenter {

    public QuickLoginPresenter(IQuickLogin iView) {
        super(iView);
    }

    @Override
    public void loginByMsg(String account, String msgCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("captcha", msgCode);
        // 1001 is the only code onRequestSuccess handles. The message code is sent under the key
        // captcha.
        HttpRequests.postJsonWithCode(1001, "/app/cust/open/loginbymsg.do", params, this);
    }

    /**
     * 返回结果正确解析的方法
     *
     * @param result
     * @throws Exception
     */
    @Override
    protected void onRequestSuccess(com.pelvelix.entity.Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode = result.getRequestCode();
        JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
        switch (requestCode) {
            case 1001:
                // Both the transport code on Result and the code in the JSON body must be 200.
                // Either failure goes to the inherited onRequestFail.
                if (result.getCode() == 200) {
                    if (jsonNode.get("code").asInt() == 200) {
                        // Only the result subtree is bound to LoginByMsg, not the whole body.
                        LoginByMsg bean = JsonUtils.fromJson(jsonNode.get("result").traverse(), LoginByMsg.class);
                        iView.onloginByMsgSuccess(bean);
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }
}
