/*
 * Presenter contract with one check call that takes latitude and longitude as doubles and the
 * province, city and district names as strings.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

/**
 * 描述 检测更新的接口
 */

public interface ICheckForUpdateViewPresenter extends IBasePresenter {
    void onCheck(double latitude, double longitude, String provincesName, String CityName,String districtName);
}
