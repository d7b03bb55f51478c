package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

/**
 * 活动列表项
 */
public class ActivityResultBean extends BaseEntity {
}
