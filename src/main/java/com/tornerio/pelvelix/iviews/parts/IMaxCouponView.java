/*
 * View contract with two success callbacks, one for a queried Coupon list and one for a MaxCoupon
 * list; neither reports failure.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.Coupon;
import com.pelvelix.entity.MaxCoupon;

import java.util.List;

public interface IMaxCouponView extends IBaseView {
   void queryCouponSucc( List<Coupon> coupons);//查询优惠卷

   //选择优惠券接口
    void maxCouponSucc(List<MaxCoupon> maxCoupons);
}
