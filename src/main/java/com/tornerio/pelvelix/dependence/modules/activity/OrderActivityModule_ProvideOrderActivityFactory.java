/*
 * Supplies an OrderActivity through the dagger Factory interface by handing every get() call to
 * the wrapped module's provideOrderActivity and refusing a null result.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.OrderActivity;

import dagger.internal.Factory;

public final class OrderActivityModule_ProvideOrderActivityFactory implements Factory<OrderActivity> {
  private final OrderActivityModule module;

  public OrderActivityModule_ProvideOrderActivityFactory(OrderActivityModule module) {  
    // The assert runs only when assertions are enabled. Without them a null module is stored here
    // and fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderActivity get() {  
    OrderActivity provided = module.provideOrderActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OrderActivity> create(OrderActivityModule module) {  
    return new OrderActivityModule_ProvideOrderActivityFactory(module);
  }
}
