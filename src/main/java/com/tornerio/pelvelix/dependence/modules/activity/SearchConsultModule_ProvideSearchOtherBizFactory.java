/*
 * Wraps SearchConsultModule's provideSearchOtherBiz as a dagger Factory. Each get() returns the
 * new OtherBiz the module builds, and a null result becomes a NullPointerException.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.pelvelix.business.OtherBiz;

import dagger.internal.Factory;

public final class SearchConsultModule_ProvideSearchOtherBizFactory implements Factory<OtherBiz> {
  private final SearchConsultModule module;

  public SearchConsultModule_ProvideSearchOtherBizFactory(SearchConsultModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public OtherBiz get() {  
    OtherBiz provided = module.provideSearchOtherBiz();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<OtherBiz> create(SearchConsultModule module) {  
    return new SearchConsultModule_ProvideSearchOtherBizFactory(module);
  }
}
