package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity.shoppingCart.AppCartList;

public interface ICarViewPresenter extends IBasePresenter {


    /**
     * 设置购物车中商品的数量
     *
     * @param wareMsg 商品
     * @param type    商品数量
     */
    void onCarAdd(AppCartList wareMsg, int type);


}
