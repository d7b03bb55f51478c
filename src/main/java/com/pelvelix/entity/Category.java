package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 首页分类
 */
public class Category extends BaseEntity {
}
