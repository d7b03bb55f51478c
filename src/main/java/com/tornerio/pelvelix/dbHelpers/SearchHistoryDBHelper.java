/*
 * Opens the local database file SEARCH_HISTORY.db at schema version 9 through BaseDBHelper. It
 * lists SearchHistory as the single entity class it handles.
 */
package com.tornerio.pelvelix.dbHelpers;

import android.content.Context;

import com.tornerio.pelvelix.db.BaseDBHelper;
import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDBHelper extends BaseDBHelper {
    private static final int DB_VERSION = 9;
    /**
     * Despite its name, this holds the search history file name, and only the constructor passes
     * it on.
     */
    private static final String CART_CACHE_DB = "SEARCH_HISTORY.db";

    public SearchHistoryDBHelper(Context context) {
        super(context, CART_CACHE_DB, DB_VERSION);
    }

    @Override
    protected <T extends BaseEntity> List<T> getEntityClasses() {
        List list = new ArrayList<>();
        list.add(SearchHistory.class);
        return list;
    }
}
