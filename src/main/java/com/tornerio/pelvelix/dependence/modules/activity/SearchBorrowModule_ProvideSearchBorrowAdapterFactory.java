/*
 * Serves SearchBorrowAdapter through the dagger Factory interface. Each get() calls the module
 * again, and the module builds a new adapter from its stored activity and goods list.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.adapter.SearchBorrowAdapter;

import dagger.internal.Factory;

public final class SearchBorrowModule_ProvideSearchBorrowAdapterFactory implements Factory<SearchBorrowAdapter> {
  private final SearchBorrowModule module;

  public SearchBorrowModule_ProvideSearchBorrowAdapterFactory(SearchBorrowModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchBorrowAdapter get() {  
    // Nothing is cached here, so two get() calls give two different adapters.
    SearchBorrowAdapter provided = module.provideSearchBorrowAdapter();
    if (provided == null) {
      // A null result is reported as a NullPointerException and never returned.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchBorrowAdapter> create(SearchBorrowModule module) {  
    return new SearchBorrowModule_ProvideSearchBorrowAdapterFactory(module);
  }
}
