/*
 * Callback for adding a collection item, with the source view and the collection entry.
 */
package com.tornerio.pelvelix.interfaces;

import android.view.View;

import com.pelvelix.entity.CollectionQuery;

public interface ICollectionItemAddOrReduceListener {
    void onIncreaseCount(View v, CollectionQuery added);
}
