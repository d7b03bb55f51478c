/*
 * Presenter contract adding addItemToCart for one ItemList to the shared IBasePresenter
 * operations.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity.firstPage.ItemList;

public interface IActivityDetailActivityPresenter extends IBasePresenter {
    void addItemToCart(final ItemList item);
}
