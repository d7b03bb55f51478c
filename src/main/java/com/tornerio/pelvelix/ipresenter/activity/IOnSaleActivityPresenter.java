/*
 * Presenter contract adding a StoreItemList to the cart, unlike IActivityDetailActivityPresenter,
 * which takes an ItemList.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity.present.StoreItemList;

public interface IOnSaleActivityPresenter extends IBasePresenter {
    void addItemToCart(final StoreItemList item);
}
