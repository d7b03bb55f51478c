/*
 * Supplies a LogoutDialog through Dagger's Factory interface. Each get() calls
 * provideLogoutDialog, so every call builds a separate dialog bound to the home fragment and its
 * activity. A null result throws NullPointerException, and create wraps the constructor.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.tornerio.pelvelix.dialog.LogoutDialog;

import dagger.internal.Factory;

public final class HomeFragmentModule_ProvideLogoutDialogFactory implements Factory<LogoutDialog> {
  private final HomeFragmentModule module;
  
  public HomeFragmentModule_ProvideLogoutDialogFactory(HomeFragmentModule module) {  
    // Evaluated only when assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LogoutDialog get() {  
    LogoutDialog provided = module.provideLogoutDialog();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LogoutDialog> create(HomeFragmentModule module) {  
    return new HomeFragmentModule_ProvideLogoutDialogFactory(module);
  }
}
