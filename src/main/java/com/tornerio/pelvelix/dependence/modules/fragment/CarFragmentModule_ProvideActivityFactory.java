/*
 * Supplies the car fragment's host Activity through Dagger's Factory interface by calling
 * provideActivity on the wrapped module on every get(). Unlike the module method, get() never
 * returns null and throws instead. create is a static shortcut for the constructor.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import android.app.Activity;

import dagger.internal.Factory;

public final class CarFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final CarFragmentModule module;
  
  public CarFragmentModule_ProvideActivityFactory(CarFragmentModule module) {  
    // The assert runs only when assertions are enabled, so a null module would otherwise fail
    // later inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {  
    Activity provided = module.provideActivity();
    // Reached when the fragment is detached, because getActivity() then yields null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(CarFragmentModule module) {  
    return new CarFragmentModule_ProvideActivityFactory(module);
  }
}
