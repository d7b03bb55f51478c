/*
 * Presenter contract for store searches by keyword, city name or area name, plus one no-argument
 * query across all areas.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

/**
 * 描述：门店搜索界面的 MVP模式的Presenter
 */

public interface IStoreSearchViewPresenter extends IBasePresenter{
    void getStoreListByKeyWord(String keyWord );

    void getStoreListByCity(String cityName);

    void getStoreListByArea(String areaName);

    void queryAllAreaStores();
}
