/*
 * Supplies a CarAdapter through Dagger's Factory interface. Each get() calls provideCarAdapter
 * again, so every call yields a new adapter over the module's shared list. A null result becomes a
 * NullPointerException, and create is a static shortcut for the constructor.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.tornerio.pelvelix.adapter.CarAdapter;

import dagger.internal.Factory;

public final class CarFragmentModule_ProvideCarAdapterFactory implements Factory<CarAdapter> {
  private final CarFragmentModule module;
  
  public CarFragmentModule_ProvideCarAdapterFactory(CarFragmentModule module) {  
    // Checked only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CarAdapter get() {  
    CarAdapter provided = module.provideCarAdapter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CarAdapter> create(CarFragmentModule module) {  
    return new CarFragmentModule_ProvideCarAdapterFactory(module);
  }
}
