/*
 * Logs the user out on the server. logout posts the current token under LOG_OUT. onRequestSuccess
 * calls the view's logOutSuc only when the transport code and the body code are both 200;
 * otherwise it passes the result to the inherited onRequestFail.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.ISetActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ISetActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class SetActivityPresenter extends BasePresenter<ISetActivity> implements ISetActivityPresenter {

    public SetActivityPresenter(ISetActivity iView) {
        super(iView);
    }

    private static final int LOG_OUT = 1001;

    @Override
    public void logout() {
        HashMap<String, Object> param = new HashMap<>();
        // The token is the only parameter sent.
        param.put("token", getToken());
        HttpRequests.postFormWithCode(LOG_OUT, "/app/cust/logout.do", param, this);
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
        switch (result.getRequestCode()) {
            case LOG_OUT:
                // The body is parsed before the check, so an unparsable body throws rather than
                // reaching onRequestFail.
                JsonNode node = JsonUtils.getMapper().readTree(result.getResponse());
                if(result.getCode()==200 && node.get("code").asInt()==200){
                    iView.logOutSuc();
                }else{
                    onRequestFail(result);
                }
                break;
        }
    }


}
