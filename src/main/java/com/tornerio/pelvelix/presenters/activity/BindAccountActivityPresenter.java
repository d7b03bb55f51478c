/*
 * Binds a third-party wx login to an account by posting the wx identity, account, captcha and
 * device token to loginwx.do under code 1001. When the transport code and the body code are both
 * 200, the result object becomes a LoginByMsg for onloginByWXSuccess. A body code other than 200
 * calls loginWXFail. A transport code other than 200 is routed to onRequestFail.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IBindAccountActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IBindAccountActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.entity.Result;
import com.pelvelix.result.LoginByMsg;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

/**
 * 三方登录绑定账号逻辑
 */
public class BindAccountActivityPresenter extends BasePresenter<IBindAccountActivity> implements IBindAccountActivityPresenter {
    public BindAccountActivityPresenter(IBindAccountActivity view) {
        super(view);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode=result.getRequestCode();
        String loginResponse=result.getResponse();
        // The body is parsed before the request code or transport code is checked, so a body that
        // is not JSON makes this method throw before any branch runs.
        JsonNode rootNode= JsonUtils.getObjectMapper().readTree(loginResponse);
        switch (requestCode){
            case 1001:
                if(result.getCode()==200){
                    JsonNode codeNode=rootNode.get("code");
                    int code=codeNode.asInt();
                    if(code==200){
                        JsonNode resultNode=rootNode.get("result");
                        LoginByMsg loginByMsg= JsonUtils.readValue(resultNode.traverse(),LoginByMsg.class);
                        // The view gets the parsed login data and stores or uses it as it sees
                        // fit.
                        iView.onloginByWXSuccess(loginByMsg);
                    }else{
                        iView.loginWXFail();
                    }
                }else{
                    // A transport code other than 200 takes the same path as a failed request.
                    onRequestFail(result);
                }
                break;
        }
    }

    @Override
    public void loginwx(String wxopenId, String account, String captcha, String wx_name, String wx_icon,String deviceTokenString) {
        // The server keys are nickname and image_url for the wx name and icon, and wxopenid in
        // lower case.
        HashMap<String,Object> params=new HashMap<>();
        params.put("wxopenid",wxopenId);
        params.put("account",account);
        params.put("captcha",captcha);
        params.put("nickname",wx_name);
        params.put("image_url",wx_icon);
        params.put("deviceTokenString",deviceTokenString);
        requestPost(1001,"/app/cust/open/loginwx.do", params, this);
    }

    @Override
    protected void onRequestFail(Result result) {
        // Adds nothing beyond the base handling, which also covers the transport failures routed
        // here from onRequestSuccess.
        super.onRequestFail(result);
    }
}
