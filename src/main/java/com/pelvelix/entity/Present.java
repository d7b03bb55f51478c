/*
 * A BaseEntity subclass with no fields or methods of its own.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

public class Present extends BaseEntity{

}
