/*
 * Declares the singleton-scoped component for SearchConsultActivity, exposing an OtherBiz and a
 * SearchConsultAdapter alongside member injection into the activity.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.SearchConsultActivity;
import com.tornerio.pelvelix.adapter.SearchConsultAdapter;
import com.pelvelix.business.OtherBiz;

import javax.inject.Singleton;

@Singleton
public interface SearchConsultComponent {
    //    注入SearchConsultActivity对象
    void inject(SearchConsultActivity searchActivity);

    //    获取OtherBiz对象
    OtherBiz getSearchOtherBiz();
    SearchConsultAdapter getSearchConsultAdapter();
}
