/*
 * Serves SearchStoreAdapter as a dagger Factory. Each get() calls provideSearchStoreAdapter, which
 * builds a new adapter from the module's activity and store list.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.adapter.SearchStoreAdapter;

import dagger.internal.Factory;

public final class SearchStoreModule_ProvideSearchStoreAdapterFactory implements Factory<SearchStoreAdapter> {
  private final SearchStoreModule module;

  public SearchStoreModule_ProvideSearchStoreAdapterFactory(SearchStoreModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchStoreAdapter get() {  
    SearchStoreAdapter provided = module.provideSearchStoreAdapter();
    // Nothing is cached here, so repeated get() calls return different adapters. A null result
    // raises a NullPointerException instead.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchStoreAdapter> create(SearchStoreModule module) {  
    return new SearchStoreModule_ProvideSearchStoreAdapterFactory(module);
  }
}
