/*
 * Presenter contract for the cart screen, whose single call loads its cart data.
 */
package com.tornerio.pelvelix.ipresenter.fragment;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface ICartNewFragmentPresenter extends IBasePresenter {


    /**
     * 获取购物车数据
     */
    void queryCartData();

}
