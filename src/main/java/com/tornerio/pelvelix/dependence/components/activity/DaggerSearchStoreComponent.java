/*
 * Implements SearchStoreComponent by wrapping the two provide methods of a SearchStoreModule in
 * caching providers, so each component instance hands out one OtherBiz and one SearchStoreAdapter.
 * Callers go through builder(), set both the module and an ApplicationComponent, then call
 * build(). The constructor runs initialize() to wire the providers. inject() sets nothing on the
 * activity; the objects are reached only through the two getters.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.SearchStoreActivity;
import com.tornerio.pelvelix.adapter.SearchStoreAdapter;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.activity.SearchStoreModule;
import com.tornerio.pelvelix.dependence.modules.activity.SearchStoreModule_ProvideSearchOtherBizFactory;
import com.tornerio.pelvelix.dependence.modules.activity.SearchStoreModule_ProvideSearchStoreAdapterFactory;
import com.pelvelix.business.OtherBiz;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchStoreComponent implements SearchStoreComponent {
  /**
   * Wraps the module factory in a ScopedProvider: the first get() calls the module and later calls
   * return that same object, so two getSearchOtherBiz() calls give one instance.
   */
  private Provider<OtherBiz> provideSearchOtherBizProvider;

  private Provider<SearchStoreAdapter> provideSearchStoreAdapterProvider;

  private DaggerSearchStoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both factories keep a reference to builder.searchStoreModule, so the module's provide methods
   * run lazily at the first getter call, not here.
   */
  private void initialize(final Builder builder) {
    this.provideSearchOtherBizProvider =
        ScopedProvider.create(
            SearchStoreModule_ProvideSearchOtherBizFactory.create(builder.searchStoreModule));
    this.provideSearchStoreAdapterProvider =
        ScopedProvider.create(
            SearchStoreModule_ProvideSearchStoreAdapterFactory.create(
                builder.searchStoreModule));
  }

  @Override
  public void inject(SearchStoreActivity activity) {
    // The no-op injector leaves every field of the activity untouched.
    MembersInjectors.<SearchStoreActivity>noOp().injectMembers(activity);
  }

  @Override
  public OtherBiz getSearchOtherBiz() {
    return provideSearchOtherBizProvider.get();
  }

  @Override
  public SearchStoreAdapter getSearchStoreAdapter() {
    return provideSearchStoreAdapterProvider.get();
  }

  public static final class Builder {
    private SearchStoreModule searchStoreModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The checks run only here, so a builder missing either value fails at build() with
     * IllegalStateException rather than later.
     */
    public SearchStoreComponent build() {
      if (searchStoreModule == null) {
        throw new IllegalStateException("searchStoreModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSearchStoreComponent(this);
    }

    public Builder searchStoreModule(SearchStoreModule searchStoreModule) {
      if (searchStoreModule == null) {
        throw new NullPointerException("searchStoreModule");
      }
      this.searchStoreModule = searchStoreModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
