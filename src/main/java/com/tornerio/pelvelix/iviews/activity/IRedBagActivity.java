/*
 * View contract where the coupon callback delivers an ArrayList of Coupon, and the failure
 * callback carries nothing.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.Coupon;

import java.util.ArrayList;

public interface IRedBagActivity extends IBaseActivity{
    void onCouponDataGet(ArrayList<Coupon> couponResults);

    void onCouponDataGetFail();
}
