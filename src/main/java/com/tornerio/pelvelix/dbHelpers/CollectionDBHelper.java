/*
 * Opens the local database file COLLECTION_CACHE_DB.db at schema version 9 through BaseDBHelper.
 * It hands the base helper the cart list bean class as the only entity type it handles.
 */
package com.tornerio.pelvelix.dbHelpers;

import android.content.Context;

import com.tornerio.pelvelix.db.BaseDBHelper;
import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.util.ArrayList;
import java.util.List;

public class CollectionDBHelper extends BaseDBHelper {
    private static final int DB_VERSION = 9;
    private static final String CART_CACHE_DB = "COLLECTION_CACHE_DB.db";

    public CollectionDBHelper(Context context) {
        super(context, CART_CACHE_DB, DB_VERSION);
    }

    @Override
    protected <T extends BaseEntity> List<T> getEntityClasses() {
        List list = new ArrayList<>();
        // This is the same class that ShoppingCartCacheHelper registers, but here it is kept in a
        // separate database file.
        list.add(ShoppingCartResult.ResultBean.AppCartListBean.class);
        return list;
    }
}
