/*
 * Logs a user in by phone and password through a JSON post under code 1001. The password is sent
 * only as its MD5 hash, and the phone goes to postJsonWithCode as a separate argument. When the
 * transport code and the body code are both 200, the result object becomes a LoginResult, which
 * the view first saves and then receives in onLoginSuccess. All other outcomes fall to the
 * inherited onRequestFail.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.ILoginActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ILoginActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.Md5Util;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

/**
 * 用户登录
 */
public class LoginActivityPresenter extends BasePresenter<ILoginActivity> implements ILoginActivityPresenter {
    public LoginActivityPresenter(ILoginActivity view) {
        super(view);
    }

    @Override
    public void onLogin(String phone, String pwd) {
        final String urlPath=ApiConfig.loginPath;
        HashMap<String,Object> params=new HashMap();
        // Md5Util.md5 hashes the raw password, and the plain password is never placed in the
        // params.
        params.put("pwd",Md5Util.md5(pwd));
        // The phone is passed as an extra argument, not as an entry in the params map.
        HttpRequests.postJsonWithCode(1001, urlPath,params,this,phone);
    }
    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode=result.getRequestCode();
        String loginResponse=result.getResponse();
        JsonNode rootNode=JsonUtils.getObjectMapper().readTree(loginResponse);
        JsonNode resultNode;
        switch (requestCode){
            case 1001:
                if(result.getCode()==200){
                    JsonNode codeNode= rootNode.get("code");
                    int code=codeNode.asInt();
                    if(code==200){
                        resultNode = rootNode.get("result");
                        LoginResult loginResult = JsonUtils.readValue(resultNode.traverse(),LoginResult.class);
                        // The same LoginResult object is saved first and then passed to
                        // onLoginSuccess.
                        iView.updateLoginInfoToSp(loginResult);
                        iView.onLoginSuccess(loginResult);
                    }else{
                        // A login refused in the body is handled the same way as a transport
                        // failure.
                        onRequestFail(result);
                    }
                }else{
                    onRequestFail(result);
                }
                break;
        }
    }
}
