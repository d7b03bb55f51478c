/*
 * Supplies a FeedbackDialog through Dagger's Factory interface. Every get() calls
 * provideFeedbackDialog, so each call returns a new dialog tied to the home fragment's activity. A
 * null result becomes a NullPointerException, and create wraps the constructor.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.tornerio.pelvelix.dialog.FeedbackDialog;

import dagger.internal.Factory;

public final class HomeFragmentModule_ProvideFeedbackDialogFactory implements Factory<FeedbackDialog> {
  private final HomeFragmentModule module;
  
  public HomeFragmentModule_ProvideFeedbackDialogFactory(HomeFragmentModule module) {  
    // Evaluated only when assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackDialog get() {  
    FeedbackDialog provided = module.provideFeedbackDialog();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FeedbackDialog> create(HomeFragmentModule module) {  
    return new HomeFragmentModule_ProvideFeedbackDialogFactory(module);
  }
}
