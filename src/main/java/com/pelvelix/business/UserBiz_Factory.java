/*
 * Dagger factory singleton: get() builds a new UserBiz each time, and create() returns INSTANCE.
 */
package com.pelvelix.business;

import dagger.internal.Factory;

public enum UserBiz_Factory implements Factory<UserBiz> {
  INSTANCE;

  @Override 
  public UserBiz get() {
    return new UserBiz();
  }

  public static Factory<UserBiz> create() {
    return INSTANCE;
  }
}
