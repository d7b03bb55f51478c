/*
 * Loads the list of areas, with their cities and stores, in one request. queryStore posts an empty
 * form under REQ_QUERY_STORE. onRequestSuccess binds the result array to AreaWithCity and feeds
 * the same list to three view callbacks. A non-200 transport or body code ends in
 * onLoadeDataError.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.ISelectStoreActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ISelectStoreActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.AreaWithCity;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectStoreActivityPresenter extends BasePresenter<ISelectStoreActivity> implements ISelectStoreActivityPresenter {

    private static final int REQ_QUERY_STORE = 1001;

    public SelectStoreActivityPresenter(ISelectStoreActivity iView) {
        super(iView);
    }

    @Override
    public void queryStore() {
        // The form is empty, but the map is still passed to the request.
        HashMap<String,Object> params =new HashMap<>();
        HttpRequests.postFormWithCode(REQ_QUERY_STORE,"/app/store/open/areaStoreList.do",params,this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            case REQ_QUERY_STORE:
                // Both the transport code and the JSON body code must be 200.
                if(result.getCode()==200){
                    JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
                    if (jsonNode.get("code").asInt() == 200) {
                        JsonNode jsResult = jsonNode.get("result");
                        ArrayList<AreaWithCity> bean = JsonUtils.fromJson(jsResult.traverse(), new TypeReference<ArrayList<AreaWithCity>>() {});
                        // The same list object goes to each callback in this order: stores,
                        // cities, area names.
                        iView.queryStore(bean);
                        iView.queryCity(bean);
                        iView.queryAreaName(bean);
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
        // Base handling runs before the view callback.
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case REQ_QUERY_STORE:
                iView.onLoadeDataError();
                break;
        }
    }
}
