/*
 * Queries and removes the user's collected items through JSON posts. The query (1001) sends the
 * token, the store id and the caller's page strings. The remove request (1002) sends the token and
 * one collectId. Each response needs a transport code and a body code of 200 before it reaches
 * queryCollectionSucc or deleteCollectionSucc. Other outcomes go to onRequestFail, which runs the
 * base handling and calls queryFail only for the query.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IMyCollectionActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IMyCollectionActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.CollectionQuery;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

/**
 * 收藏列表
 */
public class MyCollectionActivityPresenter  extends BasePresenter<IMyCollectionActivity> implements IMyCollectionActivityPresenter {
    public MyCollectionActivityPresenter(IMyCollectionActivity view) {
        super(view);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode=result.getRequestCode();
        String logoutResponse=result.getResponse();
        // One parse before dispatch, so a body that is not JSON throws for either request.
        JsonNode rootNode=JsonUtils.getObjectMapper().readTree(logoutResponse);
        switch (requestCode){
            case 1001:
                if(result.getCode()==200){
                    JsonNode codeNode=rootNode.get("code");
                    int code=codeNode.asInt();
                    if(code==200){
                        JsonNode resultNode =rootNode.get("result");
                        // The result field must be a JSON array, which is read into a list of
                        // CollectionQuery.
                        List<CollectionQuery> query = JsonUtils.readTypedValue(resultNode.traverse(),new TypeReference<List<CollectionQuery>>(){});
                        ((IMyCollectionActivity)iView).queryCollectionSucc(query);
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
                        iView.deleteCollectionSucc();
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
        // A failed removal gets only the base handling, with no view callback of its own.
        if(result.getRequestCode()== 1001){
            iView.queryFail();
        }
    }
    @Override
    public void queryCollection(String strPNum, String strPSize) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",getToken());
        params.put("storeId",getStoreId());
        // The page number and page size are sent as the strings the caller provides.
        params.put("pageNum",strPNum);
        params.put("pageSize",strPSize);
        HttpRequests.postJsonWithCode(1001, "/app/collection/query.do", params, this);
    }
    @Override
    public void deleteCollection(String collectId) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",getToken());
        params.put("collectId",collectId);
        // Unlike the query, removal sends no store id, only the token and the collection id.
        HttpRequests.postJsonWithCode(1002, "/app/collection/remove.do", params, this);
    }
}
