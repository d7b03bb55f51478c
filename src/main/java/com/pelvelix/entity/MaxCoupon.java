package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 可用的最大优惠券
 */
public class MaxCoupon extends BaseEntity {
}
