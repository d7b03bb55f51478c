package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 首页通告
 */
public class AppNotice extends BaseEntity {
}
