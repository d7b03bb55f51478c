/*
 * Declares the singleton-scoped component for SearchActivity: it injects the activity and exposes
 * a SearchBiz together with two separate adapters, one for goods results and one for search
 * history, each reached through its own getter.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.SearchActivity;
import com.tornerio.pelvelix.adapter.SearchGoodsAdapter;
import com.tornerio.pelvelix.adapter.SearchHistoryAdapter;
import com.pelvelix.business.SearchBiz;

import javax.inject.Singleton;

@Singleton
public interface SearchActivityComponent {
    //    注入SearchActivity对象
    void inject(SearchActivity searchActivity);

    /** 注入 {@link SearchBiz}数据， {@link SearchGoodsAdapter} 对象和 {@link SearchHistoryAdapter} 对象 */
    SearchBiz getSearchBiz();
    SearchGoodsAdapter getSearchGoodsAdapter();
    SearchHistoryAdapter getSearchHistoryAdapter();
}
