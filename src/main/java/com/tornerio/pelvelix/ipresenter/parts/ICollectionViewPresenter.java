/*
 * Presenter contract where adding takes a whole ItemList but removing takes one itemIds string, so
 * callers remove by ids rather than by objects.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity.firstPage.ItemList;

/**
 * 描述：收藏夹界面的MVP模式的Presenter
 */

public interface ICollectionViewPresenter extends IBasePresenter {
    void addCollection(ItemList collectedItem);

    void removeCollectionByItemIds(String itemIds);

}
