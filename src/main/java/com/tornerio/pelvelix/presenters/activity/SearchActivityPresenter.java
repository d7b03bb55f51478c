/*
 * Loads the search hot words. getHotWords posts to ApiConfig.wordPath with no parameters.
 * onRequestSuccess binds the result array to a list of SearchHotWordEntity.ResultBean for the
 * view, or falls back to getWordsFail.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.ISearchActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ISearchActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.SearchHotWordEntity;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

public class SearchActivityPresenter extends BasePresenter<ISearchActivity> implements ISearchActivityPresenter {
    public SearchActivityPresenter(ISearchActivity iView) {
        super(iView);
    }

    @Override
    public void getHotWords() {
        HttpRequests.postFormWithCode(1001, ApiConfig.wordPath, null, this, 0);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        // Both the transport code and the body code must be 200.
        if (result.getCode() == 200) {
            JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
            if (jsonNode.get("code").asInt() == 200) {
                List<SearchHotWordEntity.ResultBean> hotWords = JsonUtils.fromJson(jsonNode.get("result").traverse(), new TypeReference<List<SearchHotWordEntity.ResultBean>>() {
                });
                iView.getSearchHotWords(hotWords);
            } else {
                onRequestFail(result);
            }
        } else {
            onRequestFail(result);
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        // Base handling runs before the view's getWordsFail.
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case 1001:
                iView.getWordsFail();
                break;
        }
    }
}
