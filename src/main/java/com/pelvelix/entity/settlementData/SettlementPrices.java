package com.pelvelix.entity.settlementData;

import com.pelvelix.base.BaseEntity;

/**
 * 结算价格
 */
public class SettlementPrices extends BaseEntity {
}
