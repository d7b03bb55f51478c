/*
 * Keeps the search history in a local ORMLite table, through a DAO obtained once when the
 * presenter is built. Adding a keyword first deletes any rows with the same key and then inserts
 * the new record, so each key is stored once. Reads return rows ordered by time, newest first, up
 * to a requested count.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.content.Context;

import com.tornerio.pelvelix.dbHelpers.SearchHistoryDBHelper;
import com.tornerio.pelvelix.ipresenter.parts.ISearchHistoryViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ISearchHistoryView;
import com.tornerio.pelvelix.presenters.base.BaseDBPresenter;
import com.pelvelix.entity.SearchHistory;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryViewPresenter extends BaseDBPresenter<ISearchHistoryView, SearchHistoryDBHelper> implements ISearchHistoryViewPresenter {

    //通过DBHelper获取的DAO，用于读写搜索历史
    RuntimeExceptionDao<SearchHistory, Integer> dao;

    public SearchHistoryViewPresenter(ISearchHistoryView iView) {
        super(iView);
        // RuntimeExceptionDao wraps SQL errors in runtime exceptions, so the direct DAO calls
        // below need no try block.
        dao = getHelper().getRuntimeExceptionDao(SearchHistory.class);
    }

    @Override
    protected SearchHistoryDBHelper getHelperInternal(Context context) {
        return new SearchHistoryDBHelper(context);
    }

    @Override
    public List<SearchHistory> querySearchHistory(int num) {
        QueryBuilder<SearchHistory, Integer> queryBuilder = dao.queryBuilder();
        // Rows are limited to num and sorted by the time column in descending order, because false
        // means descending. For example, num 10 gives the ten latest searches.
        queryBuilder.limit((long) num);
        queryBuilder.orderBy("time", false);
        try {
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public void addSearchHistory(SearchHistory searchHistory) {
        // Matching is on the key column, and an empty or null result skips deletion.
        List<SearchHistory> list = dao.queryForEq("key", searchHistory.getKey());
        if(list == null || list.size() <= 0) {
            //什么也不做
        } else {
            for(int i = 0; i < list.size(); i++) {
                dao.delete(list.get(i));
            }
        }
        // The new record is inserted after any old rows with the same key are gone, so the stored
        // time for that key is the one the caller set.
        dao.create(searchHistory);
    }

    @Override
    public void clearHistoryCache() {
        DeleteBuilder<SearchHistory, Integer> deleteBuilder = dao.deleteBuilder();
        try {
            // A DeleteBuilder with no where clause removes every row. An error here is only
            // logged.
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
