package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 热门搜索词
 */
public class HotKey extends BaseEntity {
}
