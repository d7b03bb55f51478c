/*
 * Exposes SearchConsultModule's stored activity as a dagger Factory. Each get() reads it from the
 * module again.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.SearchConsultActivity;

import dagger.internal.Factory;

public final class SearchConsultModule_ProvideSearchConsultActivityFactory implements Factory<SearchConsultActivity> {
  private final SearchConsultModule module;

  public SearchConsultModule_ProvideSearchConsultActivityFactory(SearchConsultModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchConsultActivity get() {  
    SearchConsultActivity provided = module.provideSearchConsultActivity();
    // The module returns what it was constructed with. So a module built with a null activity
    // makes every get() throw here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchConsultActivity> create(SearchConsultModule module) {  
    return new SearchConsultModule_ProvideSearchConsultActivityFactory(module);
  }
}
