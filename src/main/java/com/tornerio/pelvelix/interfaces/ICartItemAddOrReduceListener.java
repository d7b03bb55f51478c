/*
 * Callback for cart item count changes. Increase receives the tapped view along with the cart
 * entry; reduce receives only the entry.
 */
package com.tornerio.pelvelix.interfaces;

import android.view.View;

import com.pelvelix.entity4_0.ShoppingCartResult;

@SuppressWarnings("all")
public interface ICartItemAddOrReduceListener {
    void onIncreaseCount(View v, ShoppingCartResult.ResultBean.AppCartListBean appCartListBean);

    /**
     * 减少
     *
     * @param appCartListBean 购物车列表实体
     */
    void onReduceCount(ShoppingCartResult.ResultBean.AppCartListBean appCartListBean);

}
