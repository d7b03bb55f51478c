/*
 * Dagger factory singleton: each get() builds a new SystemBiz, and create() returns INSTANCE.
 */
package com.pelvelix.business;

import dagger.internal.Factory;

public enum SystemBiz_Factory implements Factory<SystemBiz> {
  INSTANCE;

  @Override 
  public SystemBiz get() {
    return new SystemBiz();
  }

  public static Factory<SystemBiz> create() {
    return INSTANCE;
  }
}
