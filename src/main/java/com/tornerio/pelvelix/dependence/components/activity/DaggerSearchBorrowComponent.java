/*
 * Supplies SearchBorrowActivity with an OtherBiz and a SearchBorrowAdapter. Both come from
 * factories built around the SearchBorrowModule held by the Builder, and each is cached in a
 * ScopedProvider. The first getter call therefore creates the object, and later calls on the same
 * component return it again. build() insists that both the module and an ApplicationComponent were
 * supplied, and inject() assigns nothing.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.SearchBorrowActivity;
import com.tornerio.pelvelix.adapter.SearchBorrowAdapter;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.activity.SearchBorrowModule;
import com.tornerio.pelvelix.dependence.modules.activity.SearchBorrowModule_ProvideSearchBorrowAdapterFactory;
import com.tornerio.pelvelix.dependence.modules.activity.SearchBorrowModule_ProvideSearchOtherBizFactory;
import com.pelvelix.business.OtherBiz;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchBorrowComponent implements SearchBorrowComponent {
  private Provider<OtherBiz> provideSearchOtherBizProvider;

  private Provider<SearchBorrowAdapter> provideSearchBorrowAdapterProvider;

  private DaggerSearchBorrowComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both factories receive the same module instance. Neither provider is passed into the other, so
   * the order of these two assignments does not matter.
   */
  private void initialize(final Builder builder) {
    this.provideSearchOtherBizProvider =
        ScopedProvider.create(SearchBorrowModule_ProvideSearchOtherBizFactory.create(builder.searchBorrowModule));
    this.provideSearchBorrowAdapterProvider =
        ScopedProvider.create(SearchBorrowModule_ProvideSearchBorrowAdapterFactory.create(builder.searchBorrowModule));
  }

  @Override
  public void inject(SearchBorrowActivity searchBorrowActivity) {
    // Members injection is a no-op here, so the activity obtains its objects only through the
    // getters.
    MembersInjectors.<SearchBorrowActivity>noOp().injectMembers(searchBorrowActivity);
  }

  @Override
  public OtherBiz getSearchOtherBiz() {
    // Returns one OtherBiz per component, created on the first call by the module-backed factory.
    return provideSearchOtherBizProvider.get();
  }

  @Override
  public SearchBorrowAdapter getSearchBorrowAdapter() {
    return provideSearchBorrowAdapterProvider.get();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private SearchBorrowModule searchBorrowModule;

    private Builder() {}

    /**
     * The module check runs first: a builder missing both inputs fails with the searchBorrowModule
     * message.
     */
    public SearchBorrowComponent build() {
      if (searchBorrowModule == null) {
        throw new IllegalStateException("searchBorrowModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSearchBorrowComponent(this);
    }

    /**
     * Null is rejected with NullPointerException at once; a later call overwrites the stored
     * module.
     */
    public Builder searchBorrowModule(SearchBorrowModule searchBorrowModule) {
      if (searchBorrowModule == null) {
        throw new NullPointerException("searchBorrowModule");
      }
      this.searchBorrowModule = searchBorrowModule;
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
