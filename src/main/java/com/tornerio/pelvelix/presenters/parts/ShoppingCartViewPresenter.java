/*
 * Keeps the shopping cart in a local ORMLite table and syncs it with the server, passing both to
 * an IShoppingCartView. Edits (add, change count, remove) are written to the table with
 * commitStatus 1 and pushed in one batch by commitCartChanges, after which the cart list is
 * fetched again; when isRealTimeCommit is true, each edit is sent to the server at once instead.
 * Responses arrive in onRequestSuccess, which switches on the REQ_ codes; a new cart list rebuilds
 * the table in updateCache inside a doDoSomethingAsync task, and the view then receives the
 * decoded result together with the cached rows. Rows are tagged with cacheType 1, 2 or 3, taken
 * from the item list, the activity list and the present list, and most queries filter on that tag
 * plus the available, clickable and isSelected columns. Nearly every method first checks that dao
 * and the view exist and that the view is not finished.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tornerio.pelvelix.dbHelpers.ShoppingCartCacheHelper;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.presenters.base.BaseDBPresenter;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity4_0.CommitBean;
import com.pelvelix.entity4_0.ReturnList;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.entity4_0.ShoppingCartResult.ResultBean.AppCartListBean;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartViewPresenter extends BaseDBPresenter<IShoppingCartView, ShoppingCartCacheHelper>
        implements IShoppingCartViewPresenter {
    /**
     * Request codes that tag each outgoing request so onRequestSuccess can tell the responses
     * apart. REQ_UPDATE_CACHE tags the result of the async cache rebuild rather than a network
     * call.
     */
    private final int REQ_DATA_FROM_SERVER = 1001;
    private final int REQ_RESET_CART_ITEM_COUNT = 1002;
    private final int REQ_REMOVE_CART_ITEM = 1003;
    private final int REQ_ADD_ITEM_TO_CART = 1004;
    private static final int REQ_BATCH_ADD_ITEM_TO_CART = 1005;
    private static final int REQ_UPDATE_CACHE = 1006;
    /**
     * Access object for the cart cache table, keyed by Integer. It is set to null in onDestroy,
     * after which the guarded methods return early.
     */
    private RuntimeExceptionDao<ShoppingCartResult.ResultBean.AppCartListBean, Integer> dao;
    /**
     * Last cart response decoded from the server. It is passed to the view with every cache list
     * and may still be null if no list request has succeeded yet.
     */
    private ShoppingCartResult cartResult;    //购物车服务器数据
    /**
     * When true, editing an item with cacheType 2 schedules a delayed full refresh from the
     * server.
     */
    private boolean isRefreshDataAfterActGoodsEdit = true;
    /**
     * When false, edits go to the local cache and wait for commitCartChanges; when true, add and
     * count changes are sent to the server at once.
     */
    private boolean isRealTimeCommit = false;
    /**
     * Handler created on the constructing thread's looper and used to debounce the delayed
     * refreshes; runnable holds the last posted task so it can be cancelled.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    /**
     * The DAO comes from the helper that getHelperInternal supplies to the base presenter, so the
     * table is ready as soon as construction ends.
     */
    public ShoppingCartViewPresenter(IShoppingCartView iView) {
        super(iView);
        dao = getHelper().getRuntimeExceptionDao(ShoppingCartResult.ResultBean.AppCartListBean.class);
    }

    @Override
    protected ShoppingCartCacheHelper getHelperInternal(Context context) {
        return new ShoppingCartCacheHelper(context);
    }


    /**
     * Pending local edits are pushed first. If a batch request was sent, its response handler
     * (REQ_BATCH_ADD_ITEM_TO_CART) fetches the list afterwards; if nothing was pending, the list
     * is fetched right away. Both paths return true.
     */
    @Override
    public boolean queryCartDataFromServer() {
        boolean commit = commitCartChanges();
        if (!commit) {
            updateCartData();
        }
        return true;
    }

    @Override
    public void clearCache() {
        LogUtils.logInfo(TAG, "clearCache()");
        try {
            dao.executeRawNoArgs("delete from t_app_cart_cache");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetShoppingCartItemCount(int total, AppCartListBean appCartListBean) {

        // Nothing happens if the DAO is gone or the view is finished, so no toast or navigation is
        // shown after teardown.
        if (null == dao || null == iView || iView.isViewFinished()) {
            return;
        }

        // Caps a single quantity at 50: 50 passes, 51 shows the toast and changes nothing.
        if (total > 50) {
            iView.toast("一次性购买数量不能超过50哦~");
            return;
        }

        if (!iView.isLogin()) {
            iView.toLoginActivity();
            return;
        }
        // A count of zero is treated as removal, through the local or server delete path chosen in
        // removeItemFromCart.
        if (total == 0) {
            removeItemFromCart(appCartListBean);
            return;
        }
        if (isRealTimeCommit) {
            resetItemCountNow(total, appCartListBean);
        } else {
            //缓存中有相同商品则更新该缓存，否则插入该商品
            AppCartListBean cacheBean = queryItemFromCache(appCartListBean.getItemId());
            String itemId;
            // Updates the cached copy. Setting commitStatus to 1 marks it for the next batch
            // commit, and the row is removed and created again rather than updated in place.
            if (cacheBean != null) {
                itemId = cacheBean.getItemId();
                cacheBean.setTotal(total);
                cacheBean.setCommitStatus(1);
                dao.delete(cacheBean);
                dao.create(cacheBean);

                List<ShoppingCartResult.ResultBean.AppCartListBean> cacheList;
                cacheList = dao.queryForAll();
                // The view gets both the single-item change and the whole refreshed list, and the
                // list is paired with whatever cartResult is currently held.
                iView.onCarItemCountResetSuccess(itemId, total + "", appCartListBean);
                iView.onCartDataGet(cartResult, cacheList);

            } else {
                appCartListBean.setTotal(total);
                appCartListBean.setCommitStatus(1);
                itemId = appCartListBean.getItemId();

                //先删除相同id的缓存再插入
                if (appCartListBean.getId() != null) {
                    List<AppCartListBean> appCartListBeanList = dao.queryForEq("id", appCartListBean.getId());
                    if (appCartListBeanList != null) {
                        dao.delete(appCartListBeanList);
                    }
                }
                dao.create(appCartListBean);

                List<ShoppingCartResult.ResultBean.AppCartListBean> cacheList;
                cacheList = dao.queryForAll();
                iView.onCarItemCountResetSuccess(itemId, total + "", appCartListBean);
                iView.onCartDataGet(cartResult, cacheList);
            }

            LogUtils.logInfo(TAG, "cacheType:" + appCartListBean.getCacheType());
            // Only cacheType 2 items trigger the server refresh. Removing the pending runnable
            // before posting a new one means rapid edits collapse into one refresh: three changes
            // within 500 ms give one fetch, 500 ms after the last change.
            if (2 == appCartListBean.getCacheType() && isRefreshDataAfterActGoodsEdit) {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(getRunnable(), 500);
                }
            }
        }
    }

    /**
     * Builds a new task and stores it in runnable, so the next removeCallbacks call can cancel it.
     * When it runs, it commits and refreshes, then clears every callback and message still queued
     * on the handler.
     */
    private Runnable getRunnable() {

        return runnable = new Runnable() {
            @Override
            public void run() {
                queryCartDataFromServer();
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);  //移除所有任务
                }

            }
        };
    }

    /**
     * Real-time count change. Count and itemId are stored as strings in the request params because
     * the success handler reads them back from there; the bean travels as the ex-object for the
     * view callback.
     */
    private void resetItemCountNow(int count, AppCartListBean bean) {
        Result result = new Result();
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", bean.getItemId());
        params.put("presentType", "0");
        params.put("total", String.valueOf(count));

        result.setRequestCode(REQ_RESET_CART_ITEM_COUNT);
        result.setRequestParams(params);
        result.setExObject(bean);
        requestGet(result, "/app/cart/resetVersion2.do", this);
    }

    @Override
    public List<ShoppingCartResult.ResultBean.AppCartListBean> getCartCache() {
        List<ShoppingCartResult.ResultBean.AppCartListBean> cartList = null;
        if (null == dao || null == iView || iView.isViewFinished()) {
            return cartList;
        }
        try {
            cartList = dao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
            cartList = new ArrayList<>();
        }

        return cartList;
    }


    @Override
    public void removeFromCart(List<ShoppingCartResult.ResultBean.AppCartListBean> listData) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("collectIds", getSelectedIds(listData));
        params.put("token", getToken());
        requestGet(REQ_REMOVE_CART_ITEM, "/app/cart/delVersion2.do", params, this);
    }

    /**
     * A row without a collectId is deleted from the cache only, and nothing is sent to the server.
     * A row with one is deleted on the server first and leaves the cache only in the
     * REQ_REMOVE_CART_ITEM success branch.
     */
    private void removeItemFromCart(AppCartListBean appCartListBean) {
        if (TextUtils.isEmpty(appCartListBean.getCollectId())) {
            try {
                DeleteBuilder<AppCartListBean, Integer> deleteBuilder = dao.deleteBuilder();
                // Deletes every cached row with this itemId, including duplicates, then refreshes
                // the view with what remains.
                Where<AppCartListBean, Integer> where = deleteBuilder.where();
                where.eq("itemId", appCartListBean.getItemId());
                deleteBuilder.setWhere(where);
                deleteBuilder.delete();

                List<AppCartListBean> cacheList = dao.queryForAll();
                iView.onCartDataGet(cartResult, cacheList);
                iView.onCartItemsRemoveSuccess(appCartListBean);
                // Same debounced 500 ms refresh as in resetShoppingCartItemCount, so removing an
                // activity item also reloads the cart from the server.
                if (2 == appCartListBean.getCacheType() && isRefreshDataAfterActGoodsEdit) {
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(getRunnable(), 500);
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("collectIds", appCartListBean.getCollectId());
            params.put("token", getToken());
            Result result = new Result();
            result.setRequestCode(REQ_REMOVE_CART_ITEM);
            result.setRequestParams(params);
            result.setExObject(appCartListBean);
            requestGet(result, "/app/cart/delVersion2.do", this);
        }
    }

    /**
     * 缓存中有相同商品则更新该缓存，否则插入该商品，并刷新购物车
     */
    @Override
    public void addItemToCart(AppCartListBean appCartListBean) {
        // On a null item, a missing DAO or a finished view, the call does nothing at all, not even
        // the login redirect.
        if (appCartListBean == null || null == dao || null == iView || iView.isViewFinished()) {
            return;
        }
        if (!iView.isLogin()) {
            iView.toLoginActivity();
            return;
        }

        if (isRealTimeCommit) {
            // The HashMap accepts null, but the success branch calls toString on the itemName
            // param, so a null name is replaced with an empty string first.
            if (appCartListBean.getItemName() == null) {
                appCartListBean.setItemName("");
            }
            Result result = new Result();
            HashMap<String, Object> params = new HashMap<>();
            params.put("itemId", appCartListBean.getItemId());
            params.put("total", "1");
            params.put("itemName", appCartListBean.getItemName());
            params.put("token", getToken());
            result.setRequestParams(params);
            result.setRequestCode(REQ_ADD_ITEM_TO_CART);
            result.setExObject(appCartListBean);
            // Real-time add always sends a quantity of 1; the cart is fetched again after the
            // server confirms.
            requestPost(result, ApiConfig.cartAddPath, this);
        } else {
            AppCartListBean cacheBean = queryItemFromCache(appCartListBean.getItemId());
            // An item already in the cache is reset to quantity 1, selected, marked for commit,
            // and its collectId is cleared. With an empty collectId, a later removeItemFromCart
            // takes the local-only delete path for this row.
            if (cacheBean != null) {
                cacheBean.setTotal(1);
                cacheBean.setIsSelected(1);
                cacheBean.setCommitStatus(1);
                cacheBean.setCollectId("");
                dao.update(cacheBean);
            } else {
                appCartListBean.setTotal(1);
                appCartListBean.setCommitStatus(1);
                appCartListBean.setIsSelected(1);
                appCartListBean.setCollectId("");

                //先删除相同id的缓存再插入
                if (appCartListBean.getId() != null) {
                    List<AppCartListBean> appCartListBeanList = dao.queryForEq("id", appCartListBean.getId());
                    if (appCartListBeanList != null) {
                        dao.delete(appCartListBeanList);
                    }
                }
                dao.create(appCartListBean);
            }

            // The view is told about the add and given the full list even though nothing has
            // reached the server yet; the server sees the change only when commitCartChanges runs.
            List<AppCartListBean> cacheList = dao.queryForAll();
            iView.onAddItemToCartSuccess(appCartListBean.getItemName(), appCartListBean);
            iView.onCartDataGet(cartResult, cacheList);

            // Activity items again schedule the debounced refresh, so the commit-then-fetch
            // sequence starts 500 ms after the last edit.
            if (2 == appCartListBean.getCacheType() && isRefreshDataAfterActGoodsEdit) {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(getRunnable(), 500);
                }
            }

        }
    }

    @Override
    public void setRefreshDataAfterActGoodsEdit(boolean isRefreshDataAfterActGoodsEdit) {
        this.isRefreshDataAfterActGoodsEdit = isRefreshDataAfterActGoodsEdit;
    }

    @Override
    public AppCartListBean queryItemFromCache(String itemId) {
        // Returns a row only when the itemId matches exactly one cached row. No match, several
        // matches, an exception or a finished view all yield null.
        try {
            if (null == dao || null == iView || iView.isViewFinished()) {
                return null;
            }

            List<AppCartListBean> cache = dao.queryForEq("itemId", itemId);
            if (cache != null && cache.size() == 1) {
                return cache.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public int queryCartItemTotalCountFromCache() {
        // Returns the sum of quantities over available rows, not the number of rows.
        return getTotalItemCountAvailable();
    }

    @Override
    public List<ShoppingCartResult.ResultBean.AppCartListBean> queryAllDataFromCache() {
        List<ShoppingCartResult.ResultBean.AppCartListBean> list = null;
        // Unlike getCartCache, this returns an empty list, never null, when the presenter is torn
        // down.
        if (null == dao || null == iView || iView.isViewFinished()) {
            return new ArrayList<>();
        }

        try {
            list = dao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public List<ShoppingCartResult.ResultBean.AppCartListBean> updateClickableStatus(boolean actruleid) {
        List<ShoppingCartResult.ResultBean.AppCartListBean> list = new ArrayList<>();
        if (null == dao || null == iView || iView.isViewFinished()) {
            return list;
        }
        try {
            list = dao.queryForAll();

            for (ShoppingCartResult.ResultBean.AppCartListBean bean : list) {
                if (actruleid || bean.getAvailable() > 0) {
                    bean.setClickable(1);
                    dao.update(bean);
                } else {
                    bean.setClickable(0);
                    bean.setIsSelected(0);
                    dao.update(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public List<ShoppingCartResult.ResultBean.AppCartListBean> setCollectionStatusToTrue(String[] itemIds, boolean isFav) {
        List<ShoppingCartResult.ResultBean.AppCartListBean> list = null;
        if (null == dao || null == iView || iView.isViewFinished()) {
            return new ArrayList<>();
        }

        if (null == itemIds || itemIds.length == 0) {
            return list;
        }
        try {
            for (int i = 0; i < itemIds.length; i++) {
                if (!TextUtils.isEmpty(itemIds[i])) {
                    AppCartListBean bean = queryItemFromCache(itemIds[i]);
                    if (bean != null) {
                        if (isFav) {
                            bean.setIsFav("1");
                        } else {
                            bean.setIsFav("0");
                        }
                        dao.update(bean);
                    }
                }
            }
            list = dao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public List<ShoppingCartResult.ResultBean.AppCartListBean> getSelectedAndNotCollectionItemList() {
        List<ShoppingCartResult.ResultBean.AppCartListBean> list = null;
        if (null == dao || null == iView || iView.isViewFinished()) {
            return new ArrayList<>();
        }

        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("isSelected", 1);
            where.and();
            where.eq("isFav", "0");
            queryBuilder.setWhere(where);
            list = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public int getClickableItemCount() {
        int count = 0;
        if (null == dao || null == iView || iView.isViewFinished()) {
            return count;
        }
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("clickable", 1);
            queryBuilder.setWhere(where);
            List<AppCartListBean> listData = queryBuilder.query();
            count = listData == null ? 0 : listData.size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void checkItem(AppCartListBean appCartListBean, boolean isChecked) {
        if (null == dao || null == iView || iView.isViewFinished()) {
            return;
        }
        try {
            if (isChecked) {
                appCartListBean.setIsSelected(1);
            } else {
                appCartListBean.setIsSelected(0);
            }
            dao.update(appCartListBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkAllWithoutPresent(boolean isChecked) {
        checkAll(isChecked, false);
    }

    @Override
    public void checkAllWithPresent(boolean isChecked) {
        checkAll(isChecked, true);
    }

    /**
     * Unchecking, or a row that is not clickable, always leaves the row deselected. When checking,
     * presents (cacheType 3) are selected only if isPresent is true. Every row is updated, and the
     * view then gets the list.
     */
    private void checkAll(boolean isChecked, boolean isPresent) {
        if (null == dao || null == iView || iView.isViewFinished()) {
            return;
        }
        try {
            List<AppCartListBean> listData = dao.queryForAll();
            for (AppCartListBean app : listData) {
                if (!isChecked || app.getClickable() != 1) {
                    app.setIsSelected(0);
                } else {
                    if (!isPresent && app.getCacheType() == 3) {    //点全选时，赠品不能为选中
                        app.setIsSelected(0);
                    } else {
                        app.setIsSelected(1);
                    }
                }
                dao.update(app);
            }
            iView.onCartDataGet(cartResult, listData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isAllCheck() {
        return ifAllCheck(true);
    }

    @Override
    public boolean isAllCheckWithoutPresent() {
        return ifAllCheck(false);
    }

    /**
     * Looks for clickable rows that are still unselected, optionally ignoring presents; none found
     * means everything is checked. An empty cart therefore counts as all checked, while a query
     * error returns false.
     */
    private boolean ifAllCheck(boolean containPresent) {
        boolean isAllCheck = false;
        if (null == dao || null == iView || iView.isViewFinished()) {
            return false;
        }
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("isSelected", 0);
            where.and();
            where.eq("clickable", 1);
            if (!containPresent) {
                where.and();
                where.ne("cacheType", 3);      //判断全选时，不包括 cacheType =3 的赠品
            }
            queryBuilder.setWhere(where);
            List<AppCartListBean> list = queryBuilder.query();
            if (list != null) {
                if (list.size() == 0) {
                    isAllCheck = true;
                } else {
                    isAllCheck = false;
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return isAllCheck;
    }

    //计算选中商品总金额，有活动价时按活动价计算
    @Override
    public double getTotalSelectedPrice() {
        double price = 0;
        if (null == dao || null == iView || iView.isViewFinished()) {
            return price;
        }
        try {
            List<ShoppingCartResult.ResultBean.AppCartListBean> cartList = dao.queryForEq("isSelected", 1);

            for (ShoppingCartResult.ResultBean.AppCartListBean cartItem : cartList) {
                if (cartItem.getActivityAmount() > 0) {
                    price += cartItem.getActivityAmount() * cartItem.getTotal();
                } else {
                    price += cartItem.getAppPrice() * cartItem.getTotal();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    @Override
    public boolean isNoneSelected() {
        boolean result = false;
        if (null == dao || null == iView || iView.isViewFinished()) {
            return result;
        }
        List<ShoppingCartResult.ResultBean.AppCartListBean> cartList = getSelectedItemListWithPresent();
        if (cartList != null && cartList.size() == 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean hasSelectedItem() {
        List<ShoppingCartResult.ResultBean.AppCartListBean> cartList = getSelectedItemListWithPresent();
        if (cartList != null && cartList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List<ShoppingCartResult.ResultBean.AppCartListBean> getSelectedItemListWithPresent() {
        return getSelectedItemList(true);
    }

    @Override
    public List<ShoppingCartResult.ResultBean.AppCartListBean> getSelectedItemListWithoutPresent() {
        return getSelectedItemList(false);
    }

    /**
     * 查询选中的商品，containPresent 为 false 时不包括赠品
     */
    private List<ShoppingCartResult.ResultBean.AppCartListBean> getSelectedItemList(boolean containPresent) {
        List<ShoppingCartResult.ResultBean.AppCartListBean> list = new ArrayList<>();
        if (null == dao || null == iView || iView.isViewFinished()) {
            return list;
        }
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("isSelected", 1);
            if (!containPresent) {
                where.and();
                where.ne("cacheType", 3);      //不包括 cacheType =3 的赠品
            }
            queryBuilder.setWhere(where);
            list = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }


    @Override
    public void deleteCacheItem(ItemList item) {
        if (item != null) {
            try {
                DeleteBuilder<AppCartListBean, Integer> deleteBuilder = dao.deleteBuilder();
                Where<AppCartListBean, Integer> where = deleteBuilder.where();
                where.eq("itemId", item.getItemId());
                deleteBuilder.setWhere(where);
                deleteBuilder.delete();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins collect ids with underscores and then drops the trailing one. For collect ids "a" and
     * "b" the buffer becomes "a_b_" and then "a_b"; an empty or null list gives "".
     */
    private String getSelectedIds(List<ShoppingCartResult.ResultBean.AppCartListBean> listData) {
        StringBuffer ids = new StringBuffer();
        if (listData != null && listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                ids.append(listData.get(i).getCollectId()).append("_");
            }
        }

        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        // Dispatch point for every response; each branch either updates the cache and view, or
        // hands the result to onRequestFail.
        final String response = result.getResponse();
        switch (result.getRequestCode()) {
            case REQ_DATA_FROM_SERVER:

                LogUtils.logInfo(TAG, "end time:" + System.currentTimeMillis());
                if (isRequestSuccess(result)) {
                    // The decoded result replaces the stored cartResult before the cache is
                    // rebuilt, so any view callback from now on gets the new server data.
                    final ShoppingCartResult cartResult = decodeJson(response, ShoppingCartResult.class);
                    this.cartResult = cartResult;
                    if (cartResult != null) {
                        // The cache rebuild and re-read run in the async task; the returned Result
                        // is tagged REQ_UPDATE_CACHE so the matching branch below can pass the
                        // pair to the view. If the re-read throws, resultObj stays unset and that
                        // branch does nothing.
                        doDoSomethingAsync(new BasePresenter.IDoSomething() {
                            @Override
                            public Result doSomething() {
                                updateCache(cartResult);
                                Result result = new Result();
                                result.setRequestCode(REQ_UPDATE_CACHE);
                                try {
                                    List<ShoppingCartResult.ResultBean.AppCartListBean> cacheList = dao.queryForAll();
                                    Object[] objects = {cartResult, cacheList};
                                    result.setResultObj(objects);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return result;
                            }
                        });
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
            case REQ_RESET_CART_ITEM_COUNT:
                // Two checks must pass: the outer result code, then the code field parsed from the
                // JSON body. Either one failing goes to onRequestFail.
                if (result.getCode() == 200) {
                    int code = JsonUtils.getMapper().readTree(result.getResponse()).get("code").asInt();
                    if (code == 200) {
                        // Count and itemId come from the request params set in resetItemCountNow,
                        // not from the response body, so the cache gets the value the user asked
                        // for.
                        String count = result.getRequestParams().get("total").toString();
                        String itemId = result.getRequestParams().get("itemId").toString();
                        List<AppCartListBean> cacheList = dao.queryForEq("itemId", itemId);

                        if (cacheList != null && cacheList.size() == 1) {
                            AppCartListBean bean = cacheList.get(0);
                            bean.setTotal(Integer.parseInt(count));
                            dao.update(cacheList.get(0));

                            List<AppCartListBean> listData = dao.queryForAll();
                            iView.onCartDataGet(cartResult, listData);
                            iView.onCarItemCountResetSuccess(itemId, count, result.getExObject());
                            //如果是活动商品，则延时重新获取购物车数据
                            if (2 == cacheList.get(0).getCacheType() && isRefreshDataAfterActGoodsEdit) {
                                if (handler != null) {
                                    handler.removeCallbacks(runnable);
                                    handler.postDelayed(getRunnable(), 800);
                                }
                            }

                        } else {
                            // If the cache does not hold exactly one row for the item, the whole
                            // cart is reloaded from the server instead of being patched.
                            queryCartDataFromServer();
                        }

                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
            case REQ_REMOVE_CART_ITEM:
                if (isRequestSuccess(result)) {
                    // collectIds holds one id from removeItemFromCart, or underscore-joined ids
                    // from removeFromCart. Empty pieces, as from an empty join, are skipped so no
                    // row with an empty collectId gets deleted.
                    String[] ids = result.getRequestParams().get("collectIds").toString().split("_");
                    for (String id : ids) {
                        if (TextUtils.isEmpty(id)) {
                            continue;
                        }
                        DeleteBuilder<AppCartListBean, Integer> deleteBuilder = dao.deleteBuilder();
                        Where<AppCartListBean, Integer> where = deleteBuilder.where();
                        where.eq("collectId", id);
                        deleteBuilder.setWhere(where);
                        deleteBuilder.delete();
                    }
                    List<AppCartListBean> listData = dao.queryForAll();
                    iView.onCartDataGet(cartResult, listData);
                    AppCartListBean appCartListBean = (AppCartListBean) result.getExObject();
                    iView.onCartItemsRemoveSuccess(appCartListBean);
                    // After the local delete the cart is fetched again, which also pushes any
                    // pending commits first.
                    queryCartDataFromServer();
                } else {
                    onRequestFail(result);
                }
                break;
            case REQ_ADD_ITEM_TO_CART:
                if (isRequestSuccess(result)) {
                    // Safe to call toString because addItemToCart never sends a null itemName.
                    String itemName = result.getRequestParams().get("itemName").toString();
                    iView.onAddItemToCartSuccess(itemName, result.getExObject());
                    queryCartDataFromServer();
                } else {
                    onRequestFail(result);
                }

                break;
            case REQ_BATCH_ADD_ITEM_TO_CART:
                // The batch commit's response body is not checked; the cart list is requested
                // again in either case.
                updateCartData();
                break;
            case REQ_UPDATE_CACHE:
                // The cached rows are unpacked in the order they were packed: index 0 is the
                // server result, index 1 is the cache list.
                if (result.getResultObj() != null) {
                    Object[] obj = (Object[]) result.getResultObj();
                    iView.onCartDataGet((ShoppingCartResult) obj[0], (List<AppCartListBean>) obj[1]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询不可用的商品列表，不包括赠品
     */
    @Override
    public List<AppCartListBean> queryUnavailableListWithoutPresent() {
        List<AppCartListBean> listData;
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("available", 0);
            where.and();
            where.ne("cacheType", 3);
            queryBuilder.setWhere(where);
            listData = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            listData = new ArrayList<>();
        }
        return listData;
    }

    @Override
    public int getTotalItemCountAvailable() {
        int total = 0;
        if (null == dao || null == iView || iView.isViewFinished()) {
            return total;
        }
        try {
            List<AppCartListBean> listData = dao.queryForAll();
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getAvailable() > 0) {
                    total += listData.get(i).getTotal();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    @Override
    public double getActGoodsTotalPrice() {
        double price = 0;
        try {
            List<AppCartListBean> actList = dao.queryForEq("cacheType", 2);
            if (actList != null) {
                for (int i = 0; i < actList.size(); i++) {
                    price += actList.get(i).getAppPrice() * actList.get(i).getTotal();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    /**
     * 查询可用的普通商品列表
     */
    @Override
    public List<AppCartListBean> queryNormalItemList() {
        List<AppCartListBean> listData;
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("cacheType", 1);
            where.and();
            where.gt("available", 0);
            queryBuilder.setWhere(where);
            listData = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            listData = new ArrayList<>();
        }
        return listData;
    }


    @Override
    public List<AppCartListBean> queryActivityItemList() {
        List<AppCartListBean> listData;
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("cacheType", 2);
            where.and();
            where.gt("available", 0);

            queryBuilder.setWhere(where);
            listData = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            listData = new ArrayList<>();
        }
        return listData;

    }

    /**
     * 查询可用的赠品列表
     */
    @Override
    public List<AppCartListBean> queryPresentList() {
        List<AppCartListBean> listData;
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("cacheType", 3);
            where.and();
            where.gt("available", 0);
            queryBuilder.setWhere(where);
            listData = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            listData = new ArrayList<>();
        }
        return listData;
    }


    /**
     * 查询全部不可用的商品列表
     */
    @Override
    public List<AppCartListBean> queryUnavailableList() {
        return dao.queryForEq("available", 0);
    }

    /**
     * 可用活动商品的总价
     */
    @Override
    public double queryActivityGoodsTotalPrice() {
        double total = 0;
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("cacheType", 2);
            where.and();
            where.gt("available", 0);
            queryBuilder.setWhere(where);
            List<AppCartListBean> listData = queryBuilder.query();

            for (AppCartListBean bean : listData) {
                total += bean.getAppPrice() * bean.getTotal();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return total;
    }

    @Override
    public int getAvailableActivityItemTotalCount() {
        int count = 0;
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("cacheType", 2);
            where.and();
            where.gt("available", 0);
            queryBuilder.setWhere(where);
            List<AppCartListBean> listData = queryBuilder.query();

            for (AppCartListBean bean : listData) {
                count += bean.getTotal();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public List<AppCartListBean> getSelectedAvailableActItemList() {
        List<AppCartListBean> list = null;
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("cacheType", 2);
            where.and();
            where.gt("available", 0);
            where.and();
            where.eq("isSelected", 1);
            queryBuilder.setWhere(where);
            list = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public List<AppCartListBean> getAvailableActItemList() {
        List<AppCartListBean> list = null;
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("cacheType", 2);
            where.and();
            where.gt("available", 0);
            queryBuilder.setWhere(where);
            list = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public int getAvailableSelectedActivityItemTotalCount() {
        int count = 0;
        try {
            QueryBuilder<AppCartListBean, Integer> queryBuilder = dao.queryBuilder();
            Where<AppCartListBean, Integer> where = queryBuilder.where();
            where.eq("cacheType", 2);
            where.and();
            where.gt("available", 0);
            where.and();
            where.eq("isSelected", 1);
            queryBuilder.setWhere(where);
            List<AppCartListBean> listData = queryBuilder.query();

            for (AppCartListBean bean : listData) {
                count += bean.getTotal();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Requests the cart list for the current store. Without a store id no request is made, and the
     * view gets the current cartResult with a null list, so it must accept null.
     */
    private void updateCartData() {
        LogUtils.logInfo(TAG, "updateCartData()");
        if (null == iView) {
            return;
        }
        String storeId = getStoreId();
        if (TextUtils.isEmpty(storeId)) {
            iView.onCartDataGet(cartResult, null);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            LogUtils.logError(TAG, "storeId:" + storeId);
            params.put("storeId", storeId);
            params.put("token", getToken());

            LogUtils.logInfo(TAG, "start time:" + System.currentTimeMillis());
            // This call goes through HttpRequests directly instead of the base requestGet or
            // requestPost, and its response arrives under REQ_DATA_FROM_SERVER.
            HttpRequests.postFormWithCode(REQ_DATA_FROM_SERVER, "/app/cart/listVersion2.do", params, this);
        }
    }

    /**
     * Rebuilds the cache from a server result. The old rows are read before clearCache so their
     * selection state can be carried over; reversing the two steps would lose every selection.
     */
    private void updateCache(ShoppingCartResult cartResult) {
        LogUtils.logInfo(TAG, "updateCache()");
        if (null == dao || null == iView || iView.isViewFinished()) {
            return;
        }
        try {
            List<AppCartListBean> cacheList = dao.queryForAll();
            clearCache();

            List<AppCartListBean> commonList = cartResult.getResult().getItemList();
            List<AppCartListBean> activityList = cartResult.getResult().getActAppCartList();
            //有 returnList 时，用其中各项的活动商品替换活动商品列表
            List<ReturnList> returnList = cartResult.getResult().getReturnList();
            // When returnList has entries, the activity list from the response is emptied in place
            // and refilled with the activity items of each entry. Entries without their own
            // activity list add nothing.
            if (returnList != null && returnList.size() > 0) {
                activityList.clear();
                for (ReturnList returnlist : returnList) {
                    if (returnlist.getResult().getActAppCartList() != null) {
                        activityList.addAll(returnlist.getResult().getActAppCartList());
                    }
                }
            }

            List<AppCartListBean> presentList = cartResult.getResult().getPersentList();
            // Each server list is tagged with its cacheType: 1 for items, 2 for activity items, 3
            // for presents. The selection is restored only for rows still available, and only
            // available rows are made clickable.
            for (AppCartListBean bean : commonList) {
                //参与活动的商品设置上活动名称
                if ("1".equals(bean.getIfHasActivityAmount())) {
                    bean.setActivityName(cartResult.getResult().getActivityName());
                }
                if (TextUtils.isEmpty(bean.getActivityicon())) {
                    bean.setActivityicon("http://res.shop.example/html/img/6/1/13/2/2ddc6120-6303-4ff3-b9d9-2b702aee30fc.png");
                }
                bean.setCacheType(1);
                if (isSelected(bean, cacheList) && bean.getAvailable() > 0) {  //同步选中数据

                    bean.setIsSelected(1);
                }
                if (bean.getAvailable() > 0) {
                    bean.setClickable(1);
                }
                // Rows are inserted with create, which relies on clearCache having emptied the
                // table first.
                dao.create(bean);
            }
            for (AppCartListBean bean : activityList) {
                if ("1".equals(bean.getIfHasActivityAmount())) {
                    bean.setActivityName(cartResult.getResult().getActivityName());
                }
                if (TextUtils.isEmpty(bean.getActivityicon())) {
                    bean.setActivityicon("http://res.shop.example/html/img/6/1/13/2/2ddc6120-6303-4ff3-b9d9-2b702aee30fc.png");
                }
                // Activity rows get cacheType 2, which drives the delayed refresh after edits and
                // the activity totals.
                bean.setCacheType(2);
                if (isSelected(bean, cacheList) && bean.getAvailable() > 0) {
                    bean.setIsSelected(1);
                }
                if (bean.getAvailable() > 0) {
                    bean.setClickable(1);
                }
                dao.create(bean);
            }
            //如果是赠品
            for (AppCartListBean bean : presentList) {
                if ("1".equals(bean.getIfHasActivityAmount())) {
                    bean.setActivityName(cartResult.getResult().getActivityName());
                }
                if (TextUtils.isEmpty(bean.getActivityicon())) {
                    bean.setActivityicon("http://res.shop.example/html/img/6/1/13/2/2ddc6120-6303-4ff3-b9d9-2b702aee30fc.png");
                }
                // Present rows get cacheType 3, which checkAll and the without-present queries
                // exclude.
                bean.setCacheType(3);
                if (isSelected(bean, cacheList) && bean.getAvailable() > 0) {
                    bean.setIsSelected(1);
                }

                if (bean.getAvailable() > 0) {
                    bean.setClickable(1);
                }
                dao.create(bean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存中是否有同一商品且为选中状态
     */
    private boolean isSelected(AppCartListBean bean, List<AppCartListBean> cacheList) {
        // Matches on itemId only. The item counts as selected if any old row for that id had
        // isSelected 1.
        if (cacheList == null || cacheList.size() == 0) {
            return false;
        }
        for (AppCartListBean cache : cacheList) {
            if (cache.getItemId().equals(bean.getItemId()) && cache.getIsSelected() == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {

        // Pending local edits are pushed before dao is cleared, because commitCartChanges returns
        // early without the DAO. It also returns early if the view already reports finished, and
        // then nothing is sent.
        if (!isRealTimeCommit) {
            commitCartChanges();
        }
        dao = null;
        super.onDestroy();
    }

    @Override
    public boolean commitCartChanges() {

        LogUtils.logInfo(TAG, "commitCartChanges()");
        if (null == dao || null == iView || iView.isViewFinished()) {
            return false;
        }

        try {
            // Rows with commitStatus 1 are the local edits not yet sent. A row is left out only
            // when both available and total are 0.
            List<AppCartListBean> list = dao.queryForEq("commitStatus", 1);

            if (list != null && list.size() > 0) {
                HashMap<String, Object> params = new HashMap<>();
                String token = getToken();
                params.put("token", token);

                params.put("actRuleId", "");
                params.put("storeId", getStoreId());
                List<CommitBean> commitList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAvailable() != 0 || list.get(i).getTotal() != 0) {
                        CommitBean commitBean = new CommitBean();
                        commitBean.setTotal(list.get(i).getTotal());
                        commitBean.setPresentType("");
                        commitBean.setItemName(list.get(i).getItemName());
                        commitBean.setItemId(list.get(i).getItemId());
                        commitList.add(commitBean);
                    }
                }

                // Returns true only when a batch request was actually sent;
                // queryCartDataFromServer relies on this to decide whether to fetch the list
                // itself or to wait for the batch response.
                if (commitList.size() > 0) {
                    params.put("collects", JsonUtils.toJson(commitList));
                    requestPost(REQ_BATCH_ADD_ITEM_TO_CART, "/app/cart/batchcartadd.do", params, this);
                    return true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }
}
