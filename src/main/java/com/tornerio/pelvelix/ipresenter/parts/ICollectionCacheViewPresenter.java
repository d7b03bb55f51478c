/*
 * Presenter contract for a cache of cart entries. Adding and removing take a whole
 * AppCartListBean, while lookup takes only an item id string and returns a single entry.
 * clearCache takes no arguments.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity4_0.ShoppingCartResult;

public interface ICollectionCacheViewPresenter extends IBasePresenter {
    void addCollectionCache(ShoppingCartResult.ResultBean.AppCartListBean cachedItem);

    void removeCollectionCache(ShoppingCartResult.ResultBean.AppCartListBean cachedItem);

    void clearCache();

    ShoppingCartResult.ResultBean.AppCartListBean queryCollectionCache(String itemId);

}
