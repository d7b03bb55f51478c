/*
 * Registers the device's push token with the server. bindDevice posts the token as JSON with
 * device type "0". When both the result code and the body's code field are 200, the view's
 * bindToken is called; any other outcome goes to onRequestFail, which adds nothing beyond the base
 * presenter. checkForUpdateDelay does nothing.
 */
package com.tornerio.pelvelix.presenters.service;

import android.content.Context;

import com.tornerio.pelvelix.ipresenter.service.IUmengServicePresenter;
import com.tornerio.pelvelix.iviews.service.IUmengService;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class UmengServicePresenter extends BasePresenter<IUmengService> implements IUmengServicePresenter {

    private final static int REQUEST_BINDDEVICE = 1001;

    public UmengServicePresenter(IUmengService iView) {
        super(iView);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode = result.getRequestCode();
        // The response is parsed as JSON before the request code is checked.
        JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
        switch (requestCode) {
            case REQUEST_BINDDEVICE:
                if (result.getCode() == 200) {
                    if (jsonNode.get("code").asInt() == 200) {
                        iView.bindToken();
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }

                break;
        }
    }
    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
    }


    /**
     * 绑定友盟Device Token接口
     *
     * @param deviceToken
     */
    @Override
    public void bindDevice(Context context,String deviceToken) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("deviceType","0");
        // No session token or sign is added here; the body holds only the device token and the
        // device type.
        HttpRequests.postJsonWithCode(REQUEST_BINDDEVICE, "/app/cust//deviceToken.do", params, this);
    }

    @Override
    public void checkForUpdateDelay() {
        //do nothing
    }
}
