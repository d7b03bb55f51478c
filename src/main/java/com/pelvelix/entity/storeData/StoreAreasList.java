/*
 * Adds no fields or methods beyond what it inherits from BaseEntity.
 */
package com.pelvelix.entity.storeData;

import com.pelvelix.base.BaseEntity;

public class StoreAreasList extends BaseEntity {
}
