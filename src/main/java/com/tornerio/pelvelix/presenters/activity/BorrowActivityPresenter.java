/*
 * Fetches one page of the store's borrowable goods through StoreOpenApi.borrow and passes the
 * parsed list to the view. queryBorrow sends the store id from the base class along with the page
 * number and page size. A success reaches the view only when the transport code and the body code
 * are both 200. A failed request appears as a snack with the Result message.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IBorrowActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IBorrowActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.StoreOpenApi;
import com.pelvelix.entity.BorrowGoods;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 借物服务逻辑
 */
public class BorrowActivityPresenter extends BasePresenter<IBorrowActivity> implements IBorrowActivityPresenter {
    /**
     * Set to 1001 in the constructor, while both callbacks switch on the literal 1001, so the two
     * values must stay equal.
     */
    private final int REQ_QUERY_BORROW;

    public BorrowActivityPresenter(IBorrowActivity view) {
        super(view);
        REQ_QUERY_BORROW=1001;
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        JsonNode rootNode;
        JsonNode codeNode;
        int code;
        switch (result.getRequestCode()) {
            case 1001:
                // The body is parsed before the transport code is checked, so a body that is not
                // JSON throws here.
                rootNode = JsonUtils.getObjectMapper().readTree(result.getResponse());
                if (result.getCode() == 200) {
                    codeNode = rootNode.get("code");
                    code = codeNode.asInt();
                    // When either code is not 200, this path makes no view call and the list is
                    // not read.
                    if (code == 200) {
                        ArrayList<BorrowGoods> results=JsonUtils.readTypedValue(rootNode.get("result").traverse(),new TypeReference<ArrayList<BorrowGoods>>(){});
                        iView.onBorrowDataGet(results);
                    }
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case 1001:
                // Only code 1001 gets a snack, and any other code gets just the base handling.
                iView.snack(result.getMsg());
                break;
        }
    }

    @Override
    public void queryBorrow(int pageNum,int pageSize) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("storeId",getStoreId());
        // The page values go into the map as ints, as the caller passes them.
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        StoreOpenApi storeOpenApi=new StoreOpenApi();
        storeOpenApi.borrow(REQ_QUERY_BORROW,params,this);
    }
}
