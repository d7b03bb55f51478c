/*
 * Keeps the store search activity and its list of store records. It supplies that activity, a new
 * OtherBiz on each call, and an adapter built from both.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.SearchStoreActivity;
import com.tornerio.pelvelix.adapter.SearchStoreAdapter;
import com.pelvelix.business.OtherBiz;
import com.pelvelix.entity.StoreInfo;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public class SearchStoreModule {
    private SearchStoreActivity activity;
    private ArrayList<StoreInfo> list;

    public SearchStoreModule(SearchStoreActivity activity, ArrayList<StoreInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Singleton
    public SearchStoreActivity provideSearchStoreActivity(){
        // Returns the same instance on every call: the one passed to the constructor.
        return activity;
    }

    @Singleton
    public OtherBiz provideSearchOtherBiz(){
        return new OtherBiz();
    }

    @Singleton
    public SearchStoreAdapter provideSearchStoreAdapter() {
        // Builds a new adapter on each call, given the activity first and the list second.
        return new SearchStoreAdapter(activity, list);
    }
}
