/*
 * Dagger factory singleton: each get() builds a new OrderBiz, and create() returns INSTANCE.
 */
package com.pelvelix.business;

import dagger.internal.Factory;

public enum OrderBiz_Factory implements Factory<OrderBiz> {
  INSTANCE;

  @Override 
  public OrderBiz get() {
    return new OrderBiz();
  }

  public static Factory<OrderBiz> create() {
    return INSTANCE;
  }
}
