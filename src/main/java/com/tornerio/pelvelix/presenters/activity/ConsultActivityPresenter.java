/*
 * Requests the store's consultation entries through StoreOpenApi.consult, sending only the store
 * id. When the transport code and the body code are both 200, the result array becomes a list of
 * Consult for the view. A transport code other than 200, a body code other than 200, and a failed
 * request all end as a snack showing the Result message.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IConsultActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IConsultActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.StoreOpenApi;
import com.pelvelix.entity.Consult;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 咨询服务逻辑
 */
public class ConsultActivityPresenter extends BasePresenter<IConsultActivity> implements IConsultActivityPresenter {

    /**
     * Set to 1001 in the constructor, while both callbacks match on the literal 1001, so the
     * values must agree.
     */
    private final int REQ_QUERY_CONSULT;

    public ConsultActivityPresenter(IConsultActivity view) {
        super(view);
        REQ_QUERY_CONSULT=1001;
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        JsonNode rootNode;
        JsonNode codeNode;
        int code;
        switch (result.getRequestCode()) {
            case 1001:
                // Parsing comes before the transport check, so a body that is not JSON throws even
                // on a transport failure.
                rootNode = JsonUtils.getObjectMapper().readTree(result.getResponse());
                if (result.getCode() == 200) {
                    codeNode = rootNode.get("code");
                    code = codeNode.asInt();
                    if (code == 200) {
                        ArrayList<Consult> results=JsonUtils.readTypedValue(rootNode.get("result").traverse(),new TypeReference<ArrayList<Consult>>(){});
                        iView.onConsultDataGet(results);
                    }else{
                        // The snack shows the Result message, not any text from the body.
                        iView.snack(result.getMsg());
                    }
                }else{
                    iView.snack(result.getMsg());
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case 1001:
                iView.snack(result.getMsg());
                break;
        }
    }


    @Override
    public void queryConsult() {
        HashMap<String,Object> params=new HashMap<>();
        // No paging params are sent, so the request asks for the store's entries with no page
        // number or page size.
        params.put("storeId",getStoreId());
        StoreOpenApi openApi=new StoreOpenApi();
        openApi.consult(REQ_QUERY_CONSULT,params,this);
    }
}
