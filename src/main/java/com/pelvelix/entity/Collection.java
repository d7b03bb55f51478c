package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 是否已收藏
 */
public class Collection extends BaseEntity {
}
