package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

/**
 * 活动优惠券
 */
public class CouponList extends BaseEntity {
}
