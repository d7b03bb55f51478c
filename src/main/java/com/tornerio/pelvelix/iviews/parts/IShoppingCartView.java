/*
 * Cart view contract, also extended by the first-page fragment contract. Callbacks report a
 * selection change on an AppCartList item, count edits and additions as a type string plus an
 * untyped Object, the removal of one AppCartListBean, and loaded cart data as both the full
 * ShoppingCartResult and its item list. refreshData asks the view to reload itself.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.util.List;

public interface IShoppingCartView extends IBaseView {
    /**
     * 刷新当前界面
     */
    void refreshData();

    /**
     * 商品项选择状态改变
     */
    void onItemSelectStatusChanged(AppCartList itemBean);

    /**
     * 购物车商品数量编辑成功
     */
    void onCarItemCountResetSuccess(String type,String itemId,Object result);

    /**
     * 购物车商品删除成功
     */
    void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean item);

    /**
     * 购物车列表数据获取
     */
    void onCartDataGet(ShoppingCartResult result, List<ShoppingCartResult.ResultBean.AppCartListBean> list);


    /**
     * 添加商品到购物车成功
     *  @param type 操作类型  本地还是网络
     */
    void onAddItemToCartSuccess(String type,Object isLocalItemExist);
}
