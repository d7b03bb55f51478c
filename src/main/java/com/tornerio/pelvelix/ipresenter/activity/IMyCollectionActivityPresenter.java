/*
 * Presenter contract to list collection entries page by page, with page values as strings, and
 * delete one by item id.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IMyCollectionActivityPresenter extends IBasePresenter {
    void queryCollection(String  page , String pageSize);
    void deleteCollection(String  itemId);
}
