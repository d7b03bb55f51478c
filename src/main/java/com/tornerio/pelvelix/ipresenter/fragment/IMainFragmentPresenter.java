/*
 * Fragment presenter contract that loads first-page data for a store id.
 */
package com.tornerio.pelvelix.ipresenter.fragment;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IMainFragmentPresenter extends IBasePresenter {
    void queryFirstPageDataByStoreId(String storeId);
    
}
