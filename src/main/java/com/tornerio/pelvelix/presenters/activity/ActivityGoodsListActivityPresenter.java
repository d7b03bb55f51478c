/*
 * Loads the goods of one exhibit with a GET to exhibit.do under request code 1001. The whole
 * response body is read as a JSON array of ActivityGoodsListResult, and only its first element is
 * passed to the view. A failed request gets the base handling first and is then handed to the view
 * unchanged.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IActivityGoodsListActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IActivityGoodsListActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.ActivityGoodsListResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

/**
 * 活动商品列表逻辑
 *
 */

public class ActivityGoodsListActivityPresenter extends BasePresenter<IActivityGoodsListActivity> implements
        IActivityGoodsListActivityPresenter {
    public ActivityGoodsListActivityPresenter(IActivityGoodsListActivity view) {
        super(view);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        String response=result.getResponse();
        switch(result.getRequestCode()){
            // 1001 is the code that queryActivityGoodsList sends, and no other request is handled
            // here.
            case 1001:
                JsonNode node=JsonUtils.getObjectMapper().readTree(response);
                // The body is read as a bare array, with no code or result wrapper like the one
                // other presenters unwrap.
                List<ActivityGoodsListResult> list=JsonUtils.readTypedValue(node.traverse(),new TypeReference<List<ActivityGoodsListResult>>(){});
                // An empty or null list gives the view no callback at all.
                if(list!=null&&list.size()>0){
                    iView.onActivityGoodsListGet(list.get(0));
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        // The view gets the raw Result so it can choose its own failure display.
        iView.onActivityGoodsListGetFail(result);
    }

    @Override
    public void queryActivityGoodsList(String exhibitId,String exhibitType) {
        HashMap<String ,Object> params=new HashMap<>();
        params.put("exhibitId",exhibitId);
        params.put("exhibitType",exhibitType);
        // Both ids are sent as the caller passes them, with no check.
        requestGet(1001, "/app/item/open/exhibit.do", params, this);
    }
}
