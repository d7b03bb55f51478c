/*
 * Provides SearchConsultAdapter as a dagger Factory by calling provideSearchConsultAdapter on the
 * held module on every get(). Each call therefore returns a newly built adapter.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.adapter.SearchConsultAdapter;

import dagger.internal.Factory;

public final class SearchConsultModule_ProvideSearchConsultAdapterFactory implements Factory<SearchConsultAdapter> {
  private final SearchConsultModule module;

  public SearchConsultModule_ProvideSearchConsultAdapterFactory(SearchConsultModule module) {  
    // This is checked only with assertions enabled. Otherwise a null module fails at the first
    // get() with a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchConsultAdapter get() {  
    SearchConsultAdapter provided = module.provideSearchConsultAdapter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchConsultAdapter> create(SearchConsultModule module) {  
    return new SearchConsultModule_ProvideSearchConsultAdapterFactory(module);
  }
}
