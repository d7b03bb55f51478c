/*
 * Declares the singleton-scoped component for SearchBorrowActivity, pairing an OtherBiz with a
 * SearchBorrowAdapter; it has the same shape as the store and consult search components.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.SearchBorrowActivity;
import com.tornerio.pelvelix.adapter.SearchBorrowAdapter;
import com.pelvelix.business.OtherBiz;

import javax.inject.Singleton;

@Singleton
public interface SearchBorrowComponent {
    //    注入SearchBorrowActivity对象
    void inject(SearchBorrowActivity searchActivity);

    //    获取OtherBiz对象
    OtherBiz getSearchOtherBiz();
    SearchBorrowAdapter getSearchBorrowAdapter();
}
