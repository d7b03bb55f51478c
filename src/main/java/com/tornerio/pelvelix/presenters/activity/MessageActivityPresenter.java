/*
 * Lists, deletes and updates the user's messages through form posts under codes 1001, 1002 and
 * 1003. Each post sends the token from getToken. Every response is checked the same way: a
 * transport code of 200 and a body code of 200 call the matching success method on the view.
 * Anything else goes to onRequestFail, which runs the base handling. Only a failed list request
 * also tells the view getMessageFail, so delete and update failures get no view callback of their
 * own.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IMessageActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IMessageActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.result.SysMsg;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

/**
 * 消息presenter
 */

public class MessageActivityPresenter extends BasePresenter<IMessageActivity> implements IMessageActivityPresenter{
    public MessageActivityPresenter(IMessageActivity view) {
        super(view);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode=result.getRequestCode();
        String logoutResponse=result.getResponse();
        // One parse serves all three request codes, and a body that is not JSON throws before
        // dispatch.
        JsonNode rootNode=JsonUtils.getObjectMapper().readTree(logoutResponse);
        switch (requestCode){
            case 1001:
                if(result.getCode()==200){
                    JsonNode codeNode=rootNode.get("code");
                    int code=codeNode.asInt();
                    if(code==200){
                        JsonNode resultNode = rootNode.get("result");
                        // The result field is read as one SysMsg object, not as an array.
                        SysMsg sysMsg = JsonUtils.readValue(resultNode.traverse(),SysMsg.class);
                        iView.getMessageSuccess(sysMsg);
                    }else{
                        onRequestFail(result);
                    }
                }else{
                    onRequestFail(result);
                }
                break;
            case 1002:
                if(result.getCode()==200){
                    JsonNode codeNode=rootNode.get("code");
                    int code=codeNode.asInt();
                    if(code==200){
                        // Delete and update bodies are used only for their code, and no result is
                        // read.
                        iView.deleteMsgSuccess();
                    }else{
                        onRequestFail(result);
                    }
                }else{
                    onRequestFail(result);
                }
                break;
            case 1003:
                if(result.getCode()==200){
                    JsonNode codeNode=rootNode.get("code");
                    int code=codeNode.asInt();
                    if(code==200){
                        iView.updateMsgSuccess();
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
        super.onRequestFail(result);
        // Only the list request has its own failure callback.
        if(result.getRequestCode()==1001){
            iView.getMessageFail();
        }
    }
    /**
     * 获取消息列表
     */
    @Override
    public void getMessage(String type,String curPage,String pageSize){
        HashMap<String,Object> params = new HashMap<>();
        // All three requests send the token from getToken, so each depends on the base class
        // having one.
        params.put("token",getToken());
        params.put("type",type);
        params.put("curPage",curPage);
        params.put("pageSize",pageSize);
        HttpRequests.postFormWithCode(1001, "/app/cust/getmessage.do", params, this);
    }
    /**
     * 删除消息
     */
    @Override
    public void delmessage(String ids){
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",getToken());
        // The ids string is sent exactly as the caller passes it, with no splitting or checking.
        params.put("ids",ids);
        HttpRequests.postFormWithCode(1002, "/app/cust/delmessage.do", params, this);
    }
    /**
     * 更新消息
     */
    @Override
    public void updatemessage(String ids){
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",getToken());
        params.put("ids",ids);
        HttpRequests.postFormWithCode(1003, "/app/cust/updatemessage.do", params, this);
    }
}
