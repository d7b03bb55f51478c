/*
 * Dagger component that injects CollectionListActivity and also hands out a CollectionBiz and a
 * CollectionGoodsAdapter directly through getters; DaggerCollectionComponent implements it.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.CollectionListActivity;
import com.tornerio.pelvelix.adapter.CollectionGoodsAdapter;
import com.pelvelix.business.CollectionBiz;

import javax.inject.Singleton;

@Singleton
public interface CollectionComponent {
    void inject(CollectionListActivity collectionListActivity);

    CollectionBiz getCollectionBiz();

    CollectionGoodsAdapter getCollectionGoodsAdapter();
}
