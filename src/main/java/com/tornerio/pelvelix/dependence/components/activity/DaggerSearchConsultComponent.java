/*
 * Supplies SearchConsultActivity with an OtherBiz and a SearchConsultAdapter, both produced by
 * factories that wrap the SearchConsultModule held by the Builder. Each factory sits inside a
 * ScopedProvider, so the first getter call creates the object and every later call on the same
 * component returns that instance. build() requires the module and an ApplicationComponent, and
 * inject() leaves the activity untouched.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.SearchConsultActivity;
import com.tornerio.pelvelix.adapter.SearchConsultAdapter;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.activity.SearchConsultModule;
import com.tornerio.pelvelix.dependence.modules.activity.SearchConsultModule_ProvideSearchConsultAdapterFactory;
import com.tornerio.pelvelix.dependence.modules.activity.SearchConsultModule_ProvideSearchOtherBizFactory;
import com.pelvelix.business.OtherBiz;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchConsultComponent implements SearchConsultComponent {
  private Provider<OtherBiz> provideSearchOtherBizProvider;

  private Provider<SearchConsultAdapter> provideSearchConsultAdapterProvider;

  private DaggerSearchConsultComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both factories are handed builder.searchConsultModule. Neither depends on the other's
   * provider, so swapping these assignments would change nothing.
   */
  private void initialize(final Builder builder) {
    this.provideSearchOtherBizProvider = 
        ScopedProvider.create(SearchConsultModule_ProvideSearchOtherBizFactory.create(builder.searchConsultModule));
    this.provideSearchConsultAdapterProvider = 
        ScopedProvider.create(SearchConsultModule_ProvideSearchConsultAdapterFactory.create(
            builder.searchConsultModule));
  }

  @Override
  public void inject(SearchConsultActivity searchConsultActivity) {
    // The no-op injector assigns no fields, so the activity must use the getters to obtain its
    // objects.
    MembersInjectors.<SearchConsultActivity>noOp().injectMembers(searchConsultActivity);
  }

  @Override
  public OtherBiz getSearchOtherBiz() {
    return provideSearchOtherBizProvider.get();
  }

  @Override
  public SearchConsultAdapter getSearchConsultAdapter() {
    // The first call creates the adapter; repeated calls return the same adapter object for the
    // lifetime of this component.
    return provideSearchConsultAdapterProvider.get();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private SearchConsultModule searchConsultModule;

    private Builder() {}

    /**
     * searchConsultModule is checked before applicationComponent, so with neither set the
     * exception names the module.
     */
    public SearchConsultComponent build() {
      if (searchConsultModule == null) {
        throw new IllegalStateException("searchConsultModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSearchConsultComponent(this);
    }

    /**
     * Throws NullPointerException on null, so build() never sees an explicit null; repeated calls
     * replace the module and return this builder.
     */
    public Builder searchConsultModule(SearchConsultModule searchConsultModule) {
      if (searchConsultModule == null) {
        throw new NullPointerException("searchConsultModule");
      }
      this.searchConsultModule = searchConsultModule;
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
