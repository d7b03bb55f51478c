/*
 * Presenter contract querying usable coupons for a user id and a store id, both strings.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IRedBagActivityPresenter extends IBasePresenter{

    void queryUsableCoupon(String userId ,String storeId);

}
