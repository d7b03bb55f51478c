/*
 * Presenter contract for the shopping cart. Two calls go to the server and report success as a
 * boolean, while most of the rest read or change cached AppCartListBean entries. Entries are
 * grouped into normal, present, activity and unavailable lists, and several queries come in pairs
 * that either include or leave out presents. Selection is set through checkItem and the checkAll
 * calls, then read back through the isAll and isNone checks, the selected lists, and the double
 * price totals.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.util.List;

public interface IShoppingCartViewPresenter extends IBasePresenter {

    boolean commitCartChanges();

    /**
     * Takes a boolean refresh flag. No other method here takes that flag or returns it.
     */
    void setRefreshDataAfterActGoodsEdit(boolean isRefresh);

    boolean queryCartDataFromServer();

    boolean hasSelectedItem();

    int queryCartItemTotalCountFromCache();

    int getTotalItemCountAvailable();

    void addItemToCart(ShoppingCartResult.ResultBean.AppCartListBean shoppingItem);

    void checkItem(ShoppingCartResult.ResultBean.AppCartListBean shoppingItem, boolean isChecked);

    /**
     * The two checkAll variants differ only in whether present entries are included, the same
     * split as the WithPresent and WithoutPresent lists below.
     */
    void checkAllWithoutPresent(boolean isChecked);

    void checkAllWithPresent(boolean isChecked);

    void removeFromCart(List<ShoppingCartResult.ResultBean.AppCartListBean> shoppingCartItemsToDelete);

    List<ShoppingCartResult.ResultBean.AppCartListBean> queryNormalItemList();

    List<ShoppingCartResult.ResultBean.AppCartListBean> queryPresentList();

    List<ShoppingCartResult.ResultBean.AppCartListBean> queryActivityItemList();

    List<ShoppingCartResult.ResultBean.AppCartListBean> queryAllDataFromCache();

    List<ShoppingCartResult.ResultBean.AppCartListBean> getCartCache();

    List<ShoppingCartResult.ResultBean.AppCartListBean> getAvailableActItemList();

    /**
     * Takes a clickable flag and returns a list of entries, so the caller gets entries back in the
     * same call.
     */
    List<ShoppingCartResult.ResultBean.AppCartListBean> updateClickableStatus(boolean clickable);

    int getClickableItemCount();

    ShoppingCartResult.ResultBean.AppCartListBean queryItemFromCache(String itemId);

    /**
     * The count comes first and the entry second, which is the reverse of the argument order in
     * checkItem.
     */
    void resetShoppingCartItemCount(int count, ShoppingCartResult.ResultBean.AppCartListBean shoppingItem);

    void clearCache();

    boolean isAllCheck();

    boolean isAllCheckWithoutPresent();

    boolean isNoneSelected();

    int getAvailableActivityItemTotalCount();

    int getAvailableSelectedActivityItemTotalCount();

    List<ShoppingCartResult.ResultBean.AppCartListBean> getSelectedAndNotCollectionItemList();

    double queryActivityGoodsTotalPrice();

    double getTotalSelectedPrice();

    double getActGoodsTotalPrice();

    List<ShoppingCartResult.ResultBean.AppCartListBean> queryUnavailableList();

    List<ShoppingCartResult.ResultBean.AppCartListBean> queryUnavailableListWithoutPresent();

    /**
     * Takes ids that are already split into an array, plus an addNew flag, and returns a list of
     * entries.
     */
    List<ShoppingCartResult.ResultBean.AppCartListBean> setCollectionStatusToTrue(String[] splitCollectionItemIds, boolean addNew);

    /**
     * Unlike removeFromCart, this takes one ItemList rather than a list of cart entries.
     */
    void deleteCacheItem(ItemList deleteItem);

    List<ShoppingCartResult.ResultBean.AppCartListBean> getSelectedItemListWithoutPresent();

    List<ShoppingCartResult.ResultBean.AppCartListBean> getSelectedItemListWithPresent();

    List<ShoppingCartResult.ResultBean.AppCartListBean> getSelectedAvailableActItemList();
}
