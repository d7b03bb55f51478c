/*
 * Store-search view contract with callbacks for keyword results, failures and full store listings.
 * A full listing arrives already grouped as a list of cities, an areas map of String lists, a
 * stores map of StoreListBean lists, and the flat list of every store. A keyword failure hands
 * back the AllStoreResult, while a failed store-list load hands back nothing.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity4_0.AllStoreResult;

import java.util.HashMap;
import java.util.List;

public interface IStoreSearchView extends IBaseView {
    //根据关键字搜索商家结果回调
    void onSearchByKeyResultGet(List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> resultData);
    //搜索失败回调
    void onSearchFail(AllStoreResult searchResult);
    //所有商家信息获取回调
    void onAllStoreListGet(List<String> cities, HashMap<String, List<String>> areas,
                           HashMap<String, List<AllStoreResult.ResultBean.AreasListBean.StoreListBean>> stores,
                           List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> allList);
    //获取商家信息列表
    void onCityStoresGet(List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> recentlyStores);
    //获取商家信息失败
    void getStoreListFail();
}
