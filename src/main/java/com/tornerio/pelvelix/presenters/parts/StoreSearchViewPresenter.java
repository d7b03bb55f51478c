/*
 * Loads every store, grouped by city and then by area, from the server once. It keeps both the
 * parsed response and a flat list of all stores, and answers city, area and keyword filters from
 * that memory without further requests. The filter methods depend on queryAllAreaStores having
 * succeeded first; before that they give an empty list or no callback. onRequestSuccess builds
 * city, area and store maps for the view, and failures of this request reach getStoreListFail.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.parts.IStoreSearchViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IStoreSearchView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.AllStoreResult;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreSearchViewPresenter extends BasePresenter<IStoreSearchView> implements IStoreSearchViewPresenter{

    /**
     * Request code that routes the area-store response to its branch in onRequestSuccess and
     * onRequestFail.
     */
    private static final int REQ_QUERY_ALL_STORE = 0xFF01;
    /**
     * Flat list of every store across all cities and areas. It stays null until a successful load,
     * and queryAllAreaStores uses that null to decide whether to go to the network.
     */
    private List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> allStoreList;
    /**
     * Parsed response kept for the city and area filters; it is stored even when its code is not
     * 200.
     */
    private AllStoreResult allStoreResult;

    public StoreSearchViewPresenter(IStoreSearchView iView) {
        super(iView);
    }

    @Override
    public void queryAllAreaStores() {
        // The first call posts an empty form. Later calls skip the network and hand the cached
        // list to the view as a search result.
        if(allStoreList == null){
            HashMap<String,Object> params = new HashMap<>();
            HttpRequests.postFormWithCode(REQ_QUERY_ALL_STORE, "/app/store/open/areaStoreList.do", params,this);
        }else{
            iView.dismissLoading();
            iView.onSearchByKeyResultGet(allStoreList);
        }
    }

    @Override
    public void getStoreListByCity(String cityName) {
        if(allStoreResult!=null&&cityName!=null) {
            List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> storeList = new ArrayList<>();
            for (AllStoreResult.ResultBean result : allStoreResult.getResult()) {
                // The literal 全部 matches every city, so stores from all areas are collected; for
                // example, two cities with three and four stores give seven.
                if (cityName.equals(result.getCity())||"全部".equals(cityName)) {
                    for (AllStoreResult.ResultBean.AreasListBean areas : result.getAreasList()) {
                        storeList.addAll(areas.getStoreList());
                    }
                }
            }
            iView.onCityStoresGet(storeList);
        }else{
            // With no loaded data or a null city, the view still gets a callback, with an empty
            // list.
            iView.onCityStoresGet(new ArrayList<>());
        }
    }

    @Override
    public void getStoreListByKeyWord(String keyWord) {
        List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> searchList=new ArrayList<>();
        if(allStoreList !=null && allStoreList.size()>0){
            for (AllStoreResult.ResultBean.AreasListBean.StoreListBean storeListBean : allStoreList) {
                // Case-sensitive substring match on store names; an empty keyword matches every
                // store, and with no loaded list the result is empty.
                if(storeListBean.getStore_name().contains(keyWord)){
                    searchList.add(storeListBean);
                }
            }
        }
        iView.onSearchByKeyResultGet(searchList);
    }

    @Override
    public void getStoreListByArea(String areaName) {
        if(allStoreResult!=null){
            for (AllStoreResult.ResultBean result : allStoreResult.getResult()) {
                for (AllStoreResult.ResultBean.AreasListBean areas : result.getAreasList()) {
                    // There is no break, so every area with this name in any city triggers its own
                    // callback with that area's stores. An empty or unmatched name triggers none.
                    if(!TextUtils.isEmpty(areaName)&&areaName.equals(areas.getAreaName())){
                        List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> storeList = areas.getStoreList();
                        iView.onSearchByKeyResultGet(storeList);
                    }
                }
            }
        }
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        String response = result.getResponse();
        switch (result.getRequestCode()){
            case REQ_QUERY_ALL_STORE:
                if(isRequestSuccess(result)){
                    JsonNode jsonNode = JsonUtils.getMapper().readTree(response);
                    AllStoreResult allStoreResult = JsonUtils.fromJson(jsonNode, AllStoreResult.class);
                    LogUtils.logInfo(TAG,"allStoreResult == null ? -- "+(allStoreResult == null));
                    // Assigned before the code check, so the city and area filters can also see a
                    // response whose code is not 200.
                    StoreSearchViewPresenter.this.allStoreResult = allStoreResult;
                    if(allStoreResult!=null&&allStoreResult.getCode()==200){
                        allStoreList =new ArrayList<>();
                        List<String> citys=new ArrayList<>();
                        HashMap<String, List<String>> areaNames=new HashMap<>();
                        HashMap<String,List<AllStoreResult.ResultBean.AreasListBean.StoreListBean>> storeLists=new HashMap<>();
                        // Builds parallel views of the same data: city names in order, area names
                        // per city, stores per area name, and the flat list. Two areas with the
                        // same name overwrite each other in storeLists, and the later one wins.
                        for (AllStoreResult.ResultBean resultBean : allStoreResult.getResult()) {
                            citys.add(resultBean.getCity());
                            List<String> areaNameList = new ArrayList<>();
                            areaNames.put(resultBean.getCity(), areaNameList);
                            for (AllStoreResult.ResultBean.AreasListBean areasListBean : resultBean.getAreasList()) {
                                areaNameList.add(areasListBean.getAreaName());
                                storeLists.put(areasListBean.getAreaName(), areasListBean.getStoreList());
                                allStoreList.addAll(areasListBean.getStoreList());
                            }
                        }
                        iView.onAllStoreListGet(citys, areaNames, storeLists, allStoreList);
                    } else {
                        // A non-200 body both runs the failure path, which calls getStoreListFail
                        // for this request code, and passes the parsed result to onSearchFail.
                        onRequestFail(result);
                        iView.onSearchFail(allStoreResult);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        // Every failure of the area-store request reaches the view, as does any result with code
        // -478, whatever its request.
        if(result.getCode() == -478 || result.getRequestCode() == REQ_QUERY_ALL_STORE){
            iView.getStoreListFail();
        }
    }
}
