/*
 * Runs a store search of one of two kinds and hands the parsed results to the matching view
 * method. getData picks the endpoint and the search field name from its name argument, always asks
 * for page 1 with up to 100 entries, and posts under code 1001. The tag field records which kind
 * was last started, and both callbacks dispatch on tag rather than on the request code. The tag
 * must therefore still hold the kind of the pending search when its response or failure arrives.
 * Failures send null to the view in place of a list.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.ISearachServiceResultActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ISearchServiceResultActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.SearchConsultEntity;
import com.pelvelix.entity4_0.SearchFreeServiceEntity;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

/**
 * 咨询界面搜索逻辑
 */

public class ISearchServiceActivityPresenter extends BasePresenter<ISearchServiceResultActivity> implements ISearachServiceResultActivityPresenter {
    public  static final  int BIAN_MING_ZI_XUN_TAG=1; //便民咨询搜索标志
    public static final  int MIAN_FEI_WU_FU=2; //免费物服搜索标志
    /**
     * Zero until getData first runs, and with zero neither callback does anything.
     */
    private int tag; //标志变量
    public ISearchServiceActivityPresenter(ISearchServiceResultActivity view) {
        super(view);
    }

    @Override
    public void getData(int name, String storeId, String content) {
        HashMap<String, Object> params = new HashMap();
        // Any value other than BIAN_MING_ZI_XUN_TAG, for example 2 or 5, takes the free-service
        // path.
        if (name==BIAN_MING_ZI_XUN_TAG){
            tag = BIAN_MING_ZI_XUN_TAG;
            params.put("searchKey",content);
            params.put("storeId",storeId);
            // Paging is fixed at page 1 with size 100, so no more than one page of results is
            // requested.
            params.put("pageNum",String.valueOf(1));
            params.put("pageSize",String.valueOf(100));
            HttpRequests.postFormWithCode(1001, ApiConfig.storeConsultPath,params,this,0);
        }else{
            tag = MIAN_FEI_WU_FU;
            params.put("itemName",content);
            params.put("storeId",storeId);
            params.put("pageNum",String.valueOf(1));
            params.put("pageSize",String.valueOf(100));
            HttpRequests.postFormWithCode(1001, ApiConfig.storeBorrowPath,params,this,0);
        }
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        // Neither the transport code nor the body code is checked; the "result" field is read
        // straight from the body.
        switch (tag){
            case BIAN_MING_ZI_XUN_TAG:
                JsonNode node = JsonUtils.getObjectMapper().readTree(result.getResponse());
                List<SearchConsultEntity.ResultBean> list = JsonUtils.readTypedValue(node.get("result").traverse(),new TypeReference<List<SearchConsultEntity.ResultBean>>(){});
                ((ISearchServiceResultActivity)iView).ConsultationResult(list);
                break;
            case MIAN_FEI_WU_FU:
                JsonNode jsonNode = JsonUtils.getObjectMapper().readTree(result.getResponse());
                List<SearchFreeServiceEntity.ResultBean> result3 = JsonUtils.readTypedValue(jsonNode.get("result").traverse(),new TypeReference<List<SearchFreeServiceEntity.ResultBean>>(){});
                ((ISearchServiceResultActivity)iView).FreSserviceResult(result3);
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        // The base failure handling is not called, and the view must treat a null list as the
        // failure signal.
        switch (tag){
            case BIAN_MING_ZI_XUN_TAG:
                ((ISearchServiceResultActivity)iView).ConsultationResult(null);
                break;
            case MIAN_FEI_WU_FU:
                ((ISearchServiceResultActivity)iView).FreSserviceResult(null);
                break;
        }
    }
}
