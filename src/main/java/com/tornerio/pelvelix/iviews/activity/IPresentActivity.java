/*
 * Paged view over ItemList. Its add and remove calls pair with matching cart success callbacks,
 * each taking one ItemList, and it adds a no-argument loading error.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.pelvelix.entity.firstPage.ItemList;

public interface IPresentActivity extends IPagedView<ItemList> {
    void addPresent(ItemList checkedItem);

    void removePresent(ItemList unCheckedItem);

    void onAddToCartSuccess(ItemList shoppingOrderRoot);

    void onRemoveFromCartSuccess(ItemList unCheckedItem);

    void onLoadingError();
}
