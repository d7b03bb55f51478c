package com.pelvelix.entity.orderDetailNew;

import com.pelvelix.base.BaseEntity;

/**
 * 订单分享信息
 */
public class ShareResult extends BaseEntity {
}
