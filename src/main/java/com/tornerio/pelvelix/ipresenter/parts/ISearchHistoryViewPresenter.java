/*
 * Presenter contract for search history. It adds one SearchHistory at a time, clears the cached
 * history, and reads entries back as a list.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity.SearchHistory;

import java.util.List;

public interface ISearchHistoryViewPresenter extends IBasePresenter {
    void addSearchHistory(SearchHistory searchHistory);

    void clearHistoryCache();

    /**
     * Unlike the other two calls, this one returns data directly instead of through a view
     * callback, given an int resultNums.
     */
    List<SearchHistory> querySearchHistory(int resultNums);
}
