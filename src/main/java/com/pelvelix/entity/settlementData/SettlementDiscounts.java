package com.pelvelix.entity.settlementData;

import com.pelvelix.base.BaseEntity;

/**
 * 结算优惠
 */
public class SettlementDiscounts extends BaseEntity {
}
