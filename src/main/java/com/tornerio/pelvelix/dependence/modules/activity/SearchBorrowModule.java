/*
 * Keeps the borrow search activity and its list of borrowed goods. It hands out the activity
 * itself, a business object, and an adapter built from both.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.SearchBorrowActivity;
import com.tornerio.pelvelix.adapter.SearchBorrowAdapter;
import com.pelvelix.business.OtherBiz;
import com.pelvelix.entity.BorrowGoods;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public class SearchBorrowModule {
    private SearchBorrowActivity searchBorrowActivity;
    private ArrayList<BorrowGoods> list;

    public SearchBorrowModule(SearchBorrowActivity searchBorrowActivity, ArrayList<BorrowGoods> list) {
        this.searchBorrowActivity = searchBorrowActivity;
        this.list = list;
    }

    @Singleton
    public SearchBorrowActivity provideSearchBorrowActivity() {
        // Returns the instance passed to the constructor unchanged, so every call supplies the
        // same activity.
        return searchBorrowActivity;
    }

    @Singleton
    public OtherBiz provideSearchOtherBiz() {
        // Returns a new OtherBiz on every call. This module keeps no reference to it.
        return new OtherBiz();
    }

    @Singleton
    public SearchBorrowAdapter provideSearchBorrowAdapter() {
        // Builds a new adapter on each call, passing the activity first and the list second.
        return new SearchBorrowAdapter(searchBorrowActivity, list);
    }

}
