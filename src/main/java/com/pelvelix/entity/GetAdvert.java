package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 启动广告
 */
public class GetAdvert extends BaseEntity {
}
