/*
 * View contract that takes one StoreItemList, either to open its detail dialog or to add it to the
 * cart.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.present.StoreItemList;

/**
 * 描述 帮免费界面的试图层方法接口类
 */

public interface IOnSaleActivity extends IBaseView {
    void openItemDetailDialog(StoreItemList itemList);

    void addItemToCart(StoreItemList itemList);

}
