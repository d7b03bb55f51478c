/*
 * View contract with three callbacks for area, city and store data, each taking an ArrayList of
 * AreaWithCity, plus one no-argument load error.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.AreaWithCity;

import java.util.ArrayList;

public interface ISelectStoreActivity extends IBaseView{
    void queryAreaName(ArrayList<AreaWithCity> list);
    void queryCity(ArrayList<AreaWithCity> list);
    void queryStore(ArrayList<AreaWithCity> list);
    void onLoadeDataError();
}
