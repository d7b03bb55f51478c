/*
 * Caches share results in a local ORMLite table keyed by order id, using a DAO that the
 * constructor fetches once from the helper that getHelperInternal builds. Reads are skipped while
 * the view is missing or finished, and each save replaces an earlier row for the same order.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.content.Context;

import com.tornerio.pelvelix.dbHelpers.ShareDBHelper;
import com.tornerio.pelvelix.ipresenter.parts.IShareCacheViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IShareCacheView;
import com.tornerio.pelvelix.presenters.base.BaseDBPresenter;
import com.pelvelix.result.ShareResult;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

public class ShareCacheViewPresenter extends BaseDBPresenter<IShareCacheView,ShareDBHelper> implements IShareCacheViewPresenter {

    RuntimeExceptionDao<ShareResult,Integer> dao;
    public ShareCacheViewPresenter(IShareCacheView shareCacheView) {
        super(shareCacheView);
        // Fetched once here and reused by both cache methods.
        dao = getHelper().getRuntimeExceptionDao(ShareResult.class);
    }

    @Override
    protected ShareDBHelper getHelperInternal(Context context) {
        return new ShareDBHelper(context);
    }

    @Override
    public ShareResult queryShareResultCache(String orderId) {
        ShareResult shareResult = null;
        if(dao!=null&&iView!=null&&!iView.isViewFinished()){
            List<ShareResult> queryResult = dao.queryForEq("orderId",orderId);
            // A hit needs exactly one row with this order id; zero rows or several rows both give
            // null.
            shareResult = queryResult!=null&&queryResult.size()==1? queryResult.get(0):null;
        }
        return shareResult;
    }

    @Override
    public void addShareResultCache(ShareResult result) {
        // Removes the first row with this order id before inserting, so saving the same order
        // twice leaves one row rather than two, which queryShareResultCache would turn into null.
        List<ShareResult> records = dao.queryForEq("orderId",result.getOrderId());
        if(records!=null&&records.size()>0){
            dao.delete(records.get(0));
        }
        dao.create(result);
    }
}
