/*
 * Implements CarFragmentComponent by turning the two provide methods of a CarFragmentModule into
 * caching providers, so one component instance yields a single CarBiz and a single CarAdapter. A
 * caller calls builder(), then carFragmentModule() and applicationComponent(), then build(). The
 * constructor immediately runs initialize() to wire the providers. inject() changes nothing on the
 * fragment, so the getters are the only way to obtain the objects.
 */
package com.tornerio.pelvelix.dependence.components.fragment;

import com.tornerio.pelvelix.adapter.CarAdapter;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.fragment.CarFragmentModule;
import com.tornerio.pelvelix.dependence.modules.fragment.CarFragmentModule_ProvideCarAdapterFactory;
import com.tornerio.pelvelix.dependence.modules.fragment.CarFragmentModule_ProvideCarBizFactory;
import com.tornerio.pelvelix.fragments.CarFragment;
import com.pelvelix.business.CarBiz;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCarFragmentComponent implements CarFragmentComponent {
  /**
   * ScopedProvider keeps the first result of the module factory, so getCarBiz() returns the same
   * object on every call for this component.
   */
  private Provider<CarBiz> provideCarBizProvider;

  private Provider<CarAdapter> provideCarAdapterProvider;

  private DaggerCarFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder has already rejected a null module, so both factories receive a non-null
   * CarFragmentModule and call it lazily on the first get().
   */
  private void initialize(final Builder builder) {
    this.provideCarBizProvider =
        ScopedProvider.create(
            CarFragmentModule_ProvideCarBizFactory.create(builder.carFragmentModule));
    this.provideCarAdapterProvider =
        ScopedProvider.create(
            CarFragmentModule_ProvideCarAdapterFactory.create(
                builder.carFragmentModule));
  }

  @Override
  public void inject(CarFragment carFragment) {
    MembersInjectors.<CarFragment>noOp().injectMembers(carFragment);
  }

  @Override
  public CarBiz getCarBiz() {
    return provideCarBizProvider.get();
  }

  @Override
  public CarAdapter getCarAdapter() {
    return provideCarAdapterProvider.get();
  }

  public static final class Builder {
    private CarFragmentModule carFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both fields must be set; for example, calling build() after only carFragmentModule(...)
     * throws IllegalStateException naming applicationComponent.
     */
    public CarFragmentComponent build() {
      if (carFragmentModule == null) {
        throw new IllegalStateException("carFragmentModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerCarFragmentComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException; calling the setter twice keeps the last
     * module.
     */
    public Builder carFragmentModule(CarFragmentModule carFragmentModule) {
      if (carFragmentModule == null) {
        throw new NullPointerException("carFragmentModule");
      }
      this.carFragmentModule = carFragmentModule;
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
