/*
 * Opens SHARE_CACHE_DB.db at schema version 9 through BaseDBHelper. ShareResult is the one entity
 * class it returns to the base helper.
 */
package com.tornerio.pelvelix.dbHelpers;

import android.content.Context;

import com.tornerio.pelvelix.db.BaseDBHelper;
import com.pelvelix.base.BaseEntity;
import com.pelvelix.result.ShareResult;

import java.util.ArrayList;
import java.util.List;

public class ShareDBHelper extends BaseDBHelper {
    private static final int DB_VERSION = 9;
    private static final String SHARE_CACHE_DB = "SHARE_CACHE_DB.db";

    public ShareDBHelper(Context context) {
        super(context, SHARE_CACHE_DB, DB_VERSION);
    }

    @Override
    protected <T extends BaseEntity> List<T> getEntityClasses() {
        // A raw List lets a Class object be returned where the signature promises List<T>, through
        // an unchecked conversion.
        List list = new ArrayList<>();
        list.add(ShareResult.class);
        return list;
    }
}
