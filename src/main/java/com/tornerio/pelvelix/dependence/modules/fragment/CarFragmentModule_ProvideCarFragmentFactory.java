/*
 * Supplies the CarFragment through Dagger's Factory interface. Every get() returns the one
 * fragment passed to the module's constructor. A module built with a null fragment makes get()
 * throw NullPointerException rather than return null, and create is a static shortcut for the
 * constructor.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.tornerio.pelvelix.fragments.CarFragment;

import dagger.internal.Factory;

public final class CarFragmentModule_ProvideCarFragmentFactory implements Factory<CarFragment> {
  private final CarFragmentModule module;
  
  public CarFragmentModule_ProvideCarFragmentFactory(CarFragmentModule module) {  
    // Only evaluated when assertions are on, so a null module otherwise surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CarFragment get() {  
    CarFragment provided = module.provideCarFragment();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CarFragment> create(CarFragmentModule module) {  
    return new CarFragmentModule_ProvideCarFragmentFactory(module);
  }
}
