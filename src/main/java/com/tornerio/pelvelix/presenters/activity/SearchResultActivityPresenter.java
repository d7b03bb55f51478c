/*
 * Runs a paged item search for the current store. getDataWithPage adds the page, page size and
 * store id to the caller's params and posts them. onRequestSuccess binds the result node to
 * SearchResult.ResultBean and gives the view both the whole bean and its item list for that page.
 * Failures end in onDataGetFail.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.ISearchResultActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ISearchResultActivity;
import com.tornerio.pelvelix.presenters.base.BasePagedPresenter;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.SearchResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class SearchResultActivityPresenter extends BasePagedPresenter<ISearchResultActivity> implements ISearchResultActivityPresenter {
    public SearchResultActivityPresenter(ISearchResultActivity iView) {
        super(iView);
    }

    @Override
    public void getDataWithPage(int page, HashMap<String, Object> params) {
        // Null params skip the request. pageNum goes in as a string so the reply handler can parse
        // it back.
        if (params != null) {
            params.put("pageNum", page + "");
            params.put("pageSize", iView.getPageSize());
            params.put("storeId", getStoreId());
            requestPost(1001, "/app/item/open/search.do", params, this);
        }
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        String response = result.getResponse();
        switch (result.getRequestCode()) {
            case 1001:
                // isRequestSuccess comes from the base class. When it returns false, the view is
                // told through onRequestFail.
                if (isRequestSuccess(result)) {
                    JsonNode resultNode = JsonUtils.getMapper().readTree(response);
                    SearchResult.ResultBean bean = JsonUtils.fromJson(resultNode.get("result"), SearchResult.ResultBean.class);
                    // The page number is read from this request's own params, so a reply for page
                    // 2 reports page 2 even if another page has been requested since.
                    iView.onData(Integer.parseInt(result.getRequestParams().get("pageNum").toString()), bean);
                    iView.onDataGet(Integer.parseInt(result.getRequestParams().get("pageNum").toString()), bean.getItemList());
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case 1001:
                iView.onDataGetFail();
                break;
        }
    }
}
