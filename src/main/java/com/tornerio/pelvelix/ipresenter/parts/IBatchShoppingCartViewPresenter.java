/*
 * Presenter contract that takes a list of cart entries plus one store id and store name in a
 * single call, through batchShoppingCart.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.util.List;

public interface IBatchShoppingCartViewPresenter extends IBasePresenter{
    void batchShoppingCart(List<ShoppingCartResult.ResultBean.AppCartListBean> cartItems, String storeId, String storeName);
}
