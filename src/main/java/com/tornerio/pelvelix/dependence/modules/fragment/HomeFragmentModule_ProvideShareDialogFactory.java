/*
 * Supplies a ShareDialog through Dagger's Factory interface. Every get() calls provideShareDialog,
 * which casts the fragment's activity to BaseActivity, so a different activity type fails here
 * with ClassCastException. A null result is rejected with NullPointerException, and create wraps
 * the constructor.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.tornerio.pelvelix.dialog.ShareDialog;

import dagger.internal.Factory;

public final class HomeFragmentModule_ProvideShareDialogFactory implements Factory<ShareDialog> {
  private final HomeFragmentModule module;
  
  public HomeFragmentModule_ProvideShareDialogFactory(HomeFragmentModule module) {  
    // Evaluated only when assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ShareDialog get() {  
    ShareDialog provided = module.provideShareDialog();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShareDialog> create(HomeFragmentModule module) {  
    return new HomeFragmentModule_ProvideShareDialogFactory(module);
  }
}
