/*
 * Callback that passes the AppCartList whose selection inside the cart changed.
 */
package com.tornerio.pelvelix.view;

import com.pelvelix.entity.shoppingCart.AppCartList;

/**
 * 购物内部的选择按钮变化监听
 */
public interface IOnCartItemCheckChangedListener {

    void onCheckChanged(AppCartList appCartList);
}
