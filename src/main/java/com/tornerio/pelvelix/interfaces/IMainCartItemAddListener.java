/*
 * Callback for adding a first-page list item, with the source view.
 */
package com.tornerio.pelvelix.interfaces;

import android.view.View;

import com.pelvelix.entity.firstPage.ItemList;

public interface IMainCartItemAddListener {
    void onIncreaseCount(View v, ItemList itemList);
}
