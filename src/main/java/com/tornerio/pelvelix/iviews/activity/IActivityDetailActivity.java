/*
 * View contract that takes one ItemList, either to open its detail dialog or to add it to the
 * cart.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.firstPage.ItemList;

public interface IActivityDetailActivity extends IBaseActivity{
    void openItemDetailDialog(ItemList itemDetail);

    void addItemToCart(ItemList itemDetail);
}
