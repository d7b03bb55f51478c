/*
 * View contract the cart presenter reports to: it receives loaded cart data, or null when no store
 * is saved, plus refresh and item-selection callbacks.
 */
package com.tornerio.pelvelix.iviews.fragment;

import com.tornerio.pelvelix.iviews.base.IBaseFragment;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity.shoppingCart.CartResult;

public interface ICartNewFragment extends IBaseFragment {


    /**
     * 刷新购物车指示铭牌的数据
     */
    void onItemSelectStatusChanged(AppCartList statusChanged);


    /**
     * 刷新购物车
     */
    void refreshData();


    /**
     * 获取购物车数据
     */
    void onCartDataGet(CartResult cartNewBean);


}
