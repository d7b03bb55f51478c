/*
 * Turns SearchBorrowModule's provideSearchBorrowActivity into a dagger Factory that returns the
 * activity the module was built with.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.SearchBorrowActivity;

import dagger.internal.Factory;

public final class SearchBorrowModule_ProvideSearchBorrowActivityFactory implements Factory<SearchBorrowActivity> {
  private final SearchBorrowModule module;

  public SearchBorrowModule_ProvideSearchBorrowActivityFactory(SearchBorrowModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchBorrowActivity get() {  
    SearchBorrowActivity provided = module.provideSearchBorrowActivity();
    // The module returns its constructor argument. So if that module was created with a null
    // activity, every get() throws here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchBorrowActivity> create(SearchBorrowModule module) {  
    return new SearchBorrowModule_ProvideSearchBorrowActivityFactory(module);
  }
}
