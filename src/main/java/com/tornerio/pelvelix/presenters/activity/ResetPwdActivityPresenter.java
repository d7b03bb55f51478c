/*
 * Sends an account and a new password to one of two endpoints, and tells the view which one
 * succeeded. onreset posts to register.do under code 1001 with device fields. forgetPsw posts to
 * forgetPwd.do under code 1002. onRequestSuccess routes the reply by that code. In both requests
 * the password goes out only as its MD5 hash, and type is spliced into the URL path.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IResetPwdActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IResetPwdActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.Md5Util;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class ResetPwdActivityPresenter extends BasePresenter<IResetPwdActivity> implements IResetPwdActivityPresenter {

    public ResetPwdActivityPresenter(IResetPwdActivity iView) {
        super(iView);
    }

    @Override
    public void onreset(String account, String pwd, String deviceToken, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        // Only the MD5 hash of the password goes into the request.
        params.put("pwd", Md5Util.md5(pwd));
        params.put("deviceToken", deviceToken);
        params.put("deviceType", "0");
        // type becomes a path segment: type "x" gives /app/cust/open/x/register.do.
        HttpRequests.postJsonWithCode(1001, "/app/cust/open/" + type + "/register.do", params, this);
    }

    @Override
    public void forgetPsw(String account, String pwd, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("pwd", Md5Util.md5(pwd));
        HttpRequests.postJsonWithCode(1002, "/app/cust/open/" + type + "/forgetPwd.do", params, this);
    }

    /**
     * 返回结果正确解析的方法
     *
     * @param result
     * @throws Exception
     */
    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode = result.getRequestCode();
        // The body is parsed before the switch, so an unparsable response throws for either code.
        JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
        switch (requestCode) {
            case 1001:
                // Success needs both the transport code and the JSON body code to be 200. Anything
                // else goes to the inherited onRequestFail.
                if (result.getCode() == 200) {
                    if (jsonNode.get("code").asInt() == 200) {
                        iView.onResetSuccess();
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }

                break;
            case 1002:
                if (result.getCode() == 200) {
                    if (jsonNode.get("code").asInt() == 200) {
                        iView.forgetPswSuccenss();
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
