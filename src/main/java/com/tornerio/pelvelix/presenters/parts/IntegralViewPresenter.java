/*
 * Loads the user's points balance and performs a sign-in that adds points, both sent with the
 * session token. Code 1001 marks the balance query and 1002 the sign-in. onRequestSuccess requires
 * both the HTTP-level code and the body's code field to equal 200 before calling the view;
 * anything else goes to onRequestFail.
 */
package com.tornerio.pelvelix.presenters.parts;

import com.tornerio.pelvelix.ipresenter.parts.IIntegralViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IIntegralView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Integral;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class IntegralViewPresenter extends BasePresenter<IIntegralView> implements IIntegralViewPresenter {
    public IntegralViewPresenter(IIntegralView iView) {
        super(iView);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        final String repsonse = result.getResponse();
        int requestCode = result.getRequestCode();
        // The body is parsed once before the switch, so a non-JSON response throws out of this
        // method before any branch runs. The msg and code fields are read without null checks.
        JsonNode node = JsonUtils.getMapper().readTree(repsonse);
        node.get("msg").asText();
        switch (requestCode) {
            case 1001:
                if (result.getCode() == 200) {
                    int code = node.get("code").asInt();
                    if (code == 200) {
                        // Only the result subtree is bound to Integral.
                        Integral integral = JsonUtils.readValue(
                                node.get("result").traverse(), Integral.class);
                        iView.queryIntegral(integral);
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
            case 1002:
                if (result.getCode() == 200) {
                    int code = node.get("code").asInt();
                    if (code == 200) {
                        // A successful sign-in passes no data to the view.
                        iView.addIntegral();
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
     * 获取我的积分
     */
    @Override
    public void queryIntegral() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        // The balance query is posted as a form, while the sign-in request uses a JSON body.
        HttpRequests.postFormWithCode(1001, "/app/cust/selectCustomerintegral.do", map, IntegralViewPresenter.this);
    }

    /**
     * 签到获取积分
     */
    @Override
    public void addIntegral() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        HttpRequests.postJsonWithCode(1002, "/app/cust/addIntegralBySignIn.do", map, IntegralViewPresenter.this);
    }
}
