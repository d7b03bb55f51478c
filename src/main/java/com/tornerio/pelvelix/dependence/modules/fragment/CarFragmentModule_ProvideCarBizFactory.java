/*
 * Supplies a CarBiz through Dagger's Factory interface. Each get() calls provideCarBiz, so each
 * call returns a freshly constructed instance unless a caller caches it. A null result throws
 * NullPointerException, and create wraps the constructor.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.pelvelix.business.CarBiz;

import dagger.internal.Factory;

public final class CarFragmentModule_ProvideCarBizFactory implements Factory<CarBiz> {
  private final CarFragmentModule module;
  
  public CarFragmentModule_ProvideCarBizFactory(CarFragmentModule module) {  
    // Active only with assertions enabled, so it cannot be relied on as a null check.
    assert module != null;
    this.module = module;
  }

  @Override
  public CarBiz get() {  
    CarBiz provided = module.provideCarBiz();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CarBiz> create(CarFragmentModule module) {  
    return new CarFragmentModule_ProvideCarBizFactory(module);
  }
}
