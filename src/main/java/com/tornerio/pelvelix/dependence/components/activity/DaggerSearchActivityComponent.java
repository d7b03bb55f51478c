/*
 * Wires SearchActivity to a SearchBiz and two adapters, SearchHistoryAdapter and
 * SearchGoodsAdapter. build() requires a SearchActivityModule and an ApplicationComponent. The
 * constructor then creates ScopedProviders, one per getter, so each object is created on its first
 * request and shared by all later requests on the same component. Both adapters come from
 * factories given the builder's module, while SearchBiz is built without one.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.SearchActivity;
import com.tornerio.pelvelix.adapter.SearchGoodsAdapter;
import com.tornerio.pelvelix.adapter.SearchHistoryAdapter;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.activity.SearchActivityModule;
import com.tornerio.pelvelix.dependence.modules.activity.SearchActivityModule_ProvideSearchGoodsAdapterFactory;
import com.tornerio.pelvelix.dependence.modules.activity.SearchActivityModule_ProvideSearchHistoryAdapterFactory;
import com.pelvelix.business.SearchBiz_Factory;
import com.pelvelix.business.SearchBiz;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchActivityComponent implements SearchActivityComponent {
  private Provider<SearchBiz> searchBizProvider;

  private Provider<SearchHistoryAdapter> provideSearchHistoryAdapterProvider;

  private Provider<SearchGoodsAdapter> provideSearchGoodsAdapterProvider;

  private DaggerSearchActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder's module is read here, during construction. The component keeps no reference to
   * the builder itself afterwards.
   */
  private void initialize(final Builder builder) {
    this.searchBizProvider = ScopedProvider.create(SearchBiz_Factory.create());
    this.provideSearchHistoryAdapterProvider = 
        ScopedProvider.create(
            SearchActivityModule_ProvideSearchHistoryAdapterFactory.create(
                builder.searchActivityModule));
    this.provideSearchGoodsAdapterProvider =
        ScopedProvider.create(
            SearchActivityModule_ProvideSearchGoodsAdapterFactory.create(
                builder.searchActivityModule));
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    // No-op injector: the activity's fields are not touched, so it must call the getters.
    MembersInjectors.<SearchActivity>noOp().injectMembers(searchActivity);
  }

  @Override
  public SearchBiz getSearchBiz() {
    return searchBizProvider.get();
  }

  @Override
  public SearchHistoryAdapter getSearchHistoryAdapter() {
    // The first call creates the history adapter through the module factory; later calls return
    // that same adapter, so changes one caller makes to it are seen by every other caller.
    return provideSearchHistoryAdapterProvider.get();
  }

  @Override
  public SearchGoodsAdapter getSearchGoodsAdapter() {
    return provideSearchGoodsAdapterProvider.get();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private SearchActivityModule searchActivityModule;

    private Builder() {}

    /**
     * searchActivityModule is checked before applicationComponent, so when both are missing the
     * message names the module.
     */
    public SearchActivityComponent build() {
      if (searchActivityModule == null) {
        throw new IllegalStateException("searchActivityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSearchActivityComponent(this);
    }

    /**
     * A null argument throws immediately; calling again replaces the module and returns this
     * builder for chaining.
     */
    public Builder searchActivityModule(SearchActivityModule searchActivityModule) {
      if (searchActivityModule == null) {
        throw new NullPointerException("searchActivityModule");
      }
      this.searchActivityModule = searchActivityModule;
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
