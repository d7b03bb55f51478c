/*
 * Supplies the activity held by SearchStoreModule through the dagger Factory interface, handing
 * each get() to provideSearchStoreActivity.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.SearchStoreActivity;

import dagger.internal.Factory;

public final class SearchStoreModule_ProvideSearchStoreActivityFactory implements Factory<SearchStoreActivity> {
  private final SearchStoreModule module;

  public SearchStoreModule_ProvideSearchStoreActivityFactory(SearchStoreModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchStoreActivity get() {  
    SearchStoreActivity provided = module.provideSearchStoreActivity();
    // The module gives back its constructor argument. So if the module was built with a null
    // activity, every get() throws here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchStoreActivity> create(SearchStoreModule module) {  
    return new SearchStoreModule_ProvideSearchStoreActivityFactory(module);
  }
}
