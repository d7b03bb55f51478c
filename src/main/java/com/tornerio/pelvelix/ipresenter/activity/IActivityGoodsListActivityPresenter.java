/*
 * Presenter contract that queries an activity's goods by store id and activity id.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface  IActivityGoodsListActivityPresenter extends IBasePresenter {
    void queryActivityGoodsList(String StoreId, String activityId);

}
