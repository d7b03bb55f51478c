/*
 * Posts the user's feedback text with a token to add.do under code 1001. When the transport code
 * and the body code are both 200, feedBackSucc is called. Every other outcome for this request
 * goes to onRequestFail, which shows a thank-you toast and finishes the resumed activity. Failures
 * under other request codes get the base handling.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IFeedBackActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IFeedBackActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.ResumedActivityHolder;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class FeedBackActivityPresenter extends BasePresenter<IFeedBackActivity> implements IFeedBackActivityPresenter {
    public FeedBackActivityPresenter(IFeedBackActivity view) {
        super(view);
    }

    @Override
    public void feedBack(String token,String content) {
        HashMap<String ,Object> params=new HashMap<>();
        params.put("token",token);
        params.put("content",content);
        requestPost(1001,"/app/feedback/add.do", params, this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode=result.getRequestCode();
        String loginResponse=result.getResponse();
        // The body is parsed before any code check, so a body that is not JSON throws before
        // onRequestFail can run.
        JsonNode rootNode= JsonUtils.getObjectMapper().readTree(loginResponse);
        switch (requestCode){
            case 1001:
                if(result.getCode()==200){
                    JsonNode codeNode=rootNode.get("code");
                    int code=codeNode.asInt();
                    if(code==200){
                        iView.feedBackSucc();
                    }else{
                        onRequestFail(result);
                    }
                }else{
                    onRequestFail(result);
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        // For the feedback request the base failure handling is skipped entirely, and the user
        // sees thanks rather than an error.
        if (result.getRequestCode() == 1001) {
            iView.toast("谢谢您的宝贵意见，我们会尽快处理您所反馈的信息");
            // Finishes whichever activity ResumedActivityHolder returns, not the view reference
            // held by this presenter.
            ResumedActivityHolder.getResumedActivity().finish();
        } else {
            super.onRequestFail(result);
        }
    }
}
