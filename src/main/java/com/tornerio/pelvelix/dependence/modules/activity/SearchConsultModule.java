/*
 * Keeps the consult search activity and its list of consult entries. It supplies that activity, a
 * new OtherBiz, and an adapter built from both.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.SearchConsultActivity;
import com.tornerio.pelvelix.adapter.SearchConsultAdapter;
import com.pelvelix.business.OtherBiz;
import com.pelvelix.entity.Consult;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public class SearchConsultModule {
    private SearchConsultActivity activity;
    private ArrayList<Consult> list;

    public SearchConsultModule(SearchConsultActivity activity, ArrayList<Consult> list) {
        this.activity = activity;
        this.list = list;
    }

    @Singleton
    public SearchConsultActivity provideSearchConsultActivity() {
        // Returns the constructor argument as is, so every caller gets the same activity.
        return activity;
    }

    @Singleton
    public OtherBiz provideSearchOtherBiz() {
        return new OtherBiz();
    }

    @Singleton
    public SearchConsultAdapter provideSearchConsultAdapter() {
        // Builds a new adapter on each call, passing the activity before the list.
        return new SearchConsultAdapter(activity, list);
    }
}
