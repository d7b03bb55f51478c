/*
 * Both calls take item ids as one string, and maxCoupon also takes a coupon number.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IMaxCouponViewPresenter extends IBasePresenter {

    void maxCoupon(String  itemIds, String  couponNo);

    void queryCoupon(String  itemIds);
}
