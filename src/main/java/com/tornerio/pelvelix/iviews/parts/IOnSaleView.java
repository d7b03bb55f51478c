/*
 * Paged view of ItemList entries that also gets a SelectedPresentResult through its own callback,
 * separate from the per-page onDataGet flow.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity4_0.SelectedPresentResult;

public interface IOnSaleView extends IPagedView<ItemList> {
    void onSelectedPresentDataGet(SelectedPresentResult result);//获取热卖数据列表
}
