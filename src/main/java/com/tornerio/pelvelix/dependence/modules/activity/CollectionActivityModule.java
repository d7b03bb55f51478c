/*
 * Supplies the collection list screen's collaborators: the activity given at construction, a goods
 * adapter built from the constructor's list and that activity, and a new CollectionBiz on every
 * call.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.CollectionListActivity;
import com.tornerio.pelvelix.adapter.CollectionGoodsAdapter;
import com.pelvelix.business.CollectionBiz;
import com.pelvelix.entity.CollectionQuery;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public class CollectionActivityModule {

    private CollectionListActivity mCollectionActivity;
    /**
     * The constructor always overwrites this empty default, so the adapter is built from the
     * caller's list, or from null if null was passed.
     */
    private ArrayList<CollectionQuery> mDataList = new ArrayList<>();

    public CollectionActivityModule(CollectionListActivity mCollectionActivity, ArrayList<CollectionQuery> mDataList) {
        this.mCollectionActivity = mCollectionActivity;
        this.mDataList = mDataList;
    }

    @Singleton
    public CollectionListActivity provideCollectionActivity() {
        return this.mCollectionActivity;
    }

    @Singleton
    CollectionGoodsAdapter provideCollectionGoodsAdapter() {
        return new CollectionGoodsAdapter(mDataList, mCollectionActivity);
    }

    @Singleton
    CollectionBiz provideCollectionBiz() {
        return new CollectionBiz();
    }

}
