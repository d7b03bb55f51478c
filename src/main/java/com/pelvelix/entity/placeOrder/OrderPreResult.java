package com.pelvelix.entity.placeOrder;

import com.pelvelix.base.BaseEntity;

/**
 * 下单预处理
 */
public class OrderPreResult extends BaseEntity {
}
