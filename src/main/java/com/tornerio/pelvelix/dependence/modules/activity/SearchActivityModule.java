/*
 * Holds a search activity and two lists passed in at construction, and builds the two adapters
 * that show those lists. Both adapters share the same activity.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.SearchActivity;
import com.tornerio.pelvelix.adapter.SearchGoodsAdapter;
import com.tornerio.pelvelix.adapter.SearchHistoryAdapter;
import com.pelvelix.entity.SearchGoods;
import com.pelvelix.entity.SearchHistory;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public class SearchActivityModule {


    private SearchActivity mSearchActivity;
    private ArrayList<SearchGoods> mDataList;
    private ArrayList<SearchHistory> mHistoryList;

    /**
     * The arguments come in a different order from the fields: the history list comes before the
     * goods list. Callers must not swap them.
     */
    public SearchActivityModule(SearchActivity mSearchActivity, ArrayList<SearchHistory> mHistoryList, ArrayList<SearchGoods> mDataList) {
        this.mSearchActivity = mSearchActivity;
        this.mDataList = mDataList;
        this.mHistoryList = mHistoryList;
    }

    @Singleton
    public SearchHistoryAdapter provideSearchHistoryAdapter() {
        // Each call builds a new adapter from the history list and the activity. Nothing here
        // caches it.
        return new SearchHistoryAdapter(mHistoryList, mSearchActivity);
    }

    @Singleton
    public SearchGoodsAdapter provideSearchGoodsAdapter() {
        // This also builds a new adapter on every call, this time from the goods list.
        return new SearchGoodsAdapter(mDataList, mSearchActivity);
    }
}
