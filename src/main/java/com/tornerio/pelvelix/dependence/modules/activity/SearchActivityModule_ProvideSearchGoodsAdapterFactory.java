/*
 * Wraps a SearchActivityModule as a dagger Factory for SearchGoodsAdapter. Each get() asks the
 * module again, so every call returns whatever provideSearchGoodsAdapter builds, which is a new
 * adapter each time.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.adapter.SearchGoodsAdapter;

import dagger.internal.Factory;

public final class SearchActivityModule_ProvideSearchGoodsAdapterFactory implements Factory<SearchGoodsAdapter> {
  private final SearchActivityModule module;

  public SearchActivityModule_ProvideSearchGoodsAdapterFactory(SearchActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchGoodsAdapter get() {  
    SearchGoodsAdapter provided = module.provideSearchGoodsAdapter();
    // A null from the module becomes a NullPointerException here instead of reaching the code that
    // asked for it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchGoodsAdapter> create(SearchActivityModule module) {  
    return new SearchActivityModule_ProvideSearchGoodsAdapterFactory(module);
  }
}
