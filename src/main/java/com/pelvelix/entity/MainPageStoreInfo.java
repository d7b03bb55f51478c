package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 首页门店信息
 */
public class MainPageStoreInfo extends BaseEntity {
}
