/*
 * Exposes the history adapter of a SearchActivityModule as a dagger Factory. Each get() calls
 * provideSearchHistoryAdapter, which builds a new adapter over the module's history list.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.adapter.SearchHistoryAdapter;

import dagger.internal.Factory;

public final class SearchActivityModule_ProvideSearchHistoryAdapterFactory implements Factory<SearchHistoryAdapter> {
  private final SearchActivityModule module;

  public SearchActivityModule_ProvideSearchHistoryAdapterFactory(SearchActivityModule module) {  
    // This is checked only with assertions enabled. Without them a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchHistoryAdapter get() {  
    SearchHistoryAdapter provided = module.provideSearchHistoryAdapter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchHistoryAdapter> create(SearchActivityModule module) {  
    return new SearchActivityModule_ProvideSearchHistoryAdapterFactory(module);
  }
}
