/*
 * Opens CART_CACHE_DB.db at schema version 9 through BaseDBHelper for the cart cache. Its one
 * entity class is the cart list bean, which CollectionDBHelper also lists, but each helper keeps
 * it in its own file.
 */
package com.tornerio.pelvelix.dbHelpers;

import android.content.Context;

import com.tornerio.pelvelix.db.BaseDBHelper;
import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.util.ArrayList;
import java.util.List;

/** 购物车缓存
 */
public class ShoppingCartCacheHelper extends BaseDBHelper {
    private static final int DB_VERSION = 9;
    private static final String CART_CACHE_DB = "CART_CACHE_DB.db";

    public ShoppingCartCacheHelper(Context context) {
        super(context, CART_CACHE_DB, DB_VERSION);
    }

    @Override
    protected <T extends BaseEntity> List<T> getEntityClasses() {
        List list = new ArrayList<>();
        list.add(ShoppingCartResult.ResultBean.AppCartListBean.class);
        return list;
    }
}
