/*
 * Supplies a CallClientServiceDialog through Dagger's Factory interface by calling the module's
 * package-private provideCallClientServiceDialog on every get(). Each call therefore builds a new
 * dialog tied to the home fragment's current activity. A null result is turned into a
 * NullPointerException, and create is a static shortcut for the constructor.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.tornerio.pelvelix.dialog.CallClientServiceDialog;

import dagger.internal.Factory;

public final class HomeFragmentModule_ProvideCallClientServiceDialogFactory implements Factory<CallClientServiceDialog> {
  private final HomeFragmentModule module;
  
  public HomeFragmentModule_ProvideCallClientServiceDialogFactory(HomeFragmentModule module) {  
    // Evaluated only when assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CallClientServiceDialog get() {  
    CallClientServiceDialog provided = module.provideCallClientServiceDialog();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CallClientServiceDialog> create(HomeFragmentModule module) {  
    return new HomeFragmentModule_ProvideCallClientServiceDialogFactory(module);
  }
}
