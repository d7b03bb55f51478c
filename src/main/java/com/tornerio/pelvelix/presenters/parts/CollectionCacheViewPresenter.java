/*
 * Keeps a local database cache of favorited items, using the cart-list bean as the row type.
 * CollectionDBHelper supplies the ORMLite helper, and one DAO from it serves all operations. Rows
 * are matched on itemId: lookups return a single match, adding replaces an earlier row, and
 * removal deletes every match.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.content.Context;

import com.tornerio.pelvelix.dbHelpers.CollectionDBHelper;
import com.tornerio.pelvelix.ipresenter.parts.ICollectionCacheViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICollectionCacheView;
import com.tornerio.pelvelix.presenters.base.BaseDBPresenter;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.utils.LogUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * 收藏数据缓存P层
 */
@SuppressWarnings("unchecked")
public class CollectionCacheViewPresenter extends BaseDBPresenter<ICollectionCacheView, CollectionDBHelper> implements
        ICollectionCacheViewPresenter {

    /**
     * Field initializers run after super(iView) returns, so getHelper() is called once the base
     * constructor is done. The DAO works on cart-list beans with Integer ids.
     */
    RuntimeExceptionDao<ShoppingCartResult.ResultBean.AppCartListBean, Integer> dao = getHelper().getRuntimeExceptionDao
            (ShoppingCartResult.ResultBean.AppCartListBean.class);

    public CollectionCacheViewPresenter(ICollectionCacheView iView) {
        super(iView);
    }

    @Override
    protected CollectionDBHelper getHelperInternal(Context context) {
        return new CollectionDBHelper(context);
    }

    @Override
    public ShoppingCartResult.ResultBean.AppCartListBean queryCollectionCache(String itemId) {
        try {
            // Returns null when there is no DAO or the view is gone or finished, so no query runs
            // for a closed screen.
            if (dao == null || iView == null || iView.isViewFinished()) {
                return null;
            }
            List<ShoppingCartResult.ResultBean.AppCartListBean> queryResult = dao.queryForEq("itemId", itemId);
            // A row is returned only when exactly one matches. Zero rows, two or more rows, or any
            // exception give null.
            if (queryResult != null && queryResult.size() == 1) {
                return queryResult.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void addCollectionCache(ShoppingCartResult.ResultBean.AppCartListBean model) {
        // model must not be null. The first row with the same itemId, if any, goes to dao.delete before
        // the model goes to dao.create.
        List<ShoppingCartResult.ResultBean.AppCartListBean> queryResult = dao.queryForEq("itemId", model.getItemId());
        if (queryResult != null && queryResult.size() > 0) {
            dao.delete(queryResult.get(0));
        }
        dao.create(model);
    }

    @Override
    public void removeCollectionCache(ShoppingCartResult.ResultBean.AppCartListBean model) {
        // Deletes every row whose itemId matches, not only the first. A SQLException is printed
        // and then dropped.
        DeleteBuilder<ShoppingCartResult.ResultBean.AppCartListBean, Integer> deleteBuilder = dao.deleteBuilder();
        Where<ShoppingCartResult.ResultBean.AppCartListBean, Integer> deleteWhere = deleteBuilder.where();
        try {
            deleteWhere.eq("itemId", model.getItemId());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes an error-level log line and changes no rows.
     */
    @Override
    public void clearCache() {
        LogUtils.logError(TAG, "clearCache()");
    }
}
