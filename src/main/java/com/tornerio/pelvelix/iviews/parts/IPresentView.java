/*
 * View contract with one callback that gets a whole ItemList list at once, with no paging.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.firstPage.ItemList;

import java.util.List;

public interface IPresentView extends IBaseView {
    void onPresentListGet(List<ItemList> data);//获取赠品列表
}
