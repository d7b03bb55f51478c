/*
 * Provides OrderActivity with UserBiz, CarBiz and OrderBiz. Each is created by its argument-free
 * factory and cached by a ScopedProvider on the first get(), so every getter call on one component
 * returns the same object. The Builder still requires an OrderActivityModule and an
 * ApplicationComponent before build() succeeds.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.activity.OrderActivityModule;
import com.pelvelix.business.CarBiz_Factory;
import com.pelvelix.business.OrderBiz_Factory;
import com.pelvelix.business.UserBiz_Factory;
import com.pelvelix.business.CarBiz;
import com.pelvelix.business.OrderBiz;
import com.pelvelix.business.UserBiz;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerOrderActivityComponent implements OrderActivityComponent {
  private Provider<UserBiz> userBizProvider;

  private Provider<CarBiz> carBizProvider;

  private Provider<OrderBiz> orderBizProvider;

  private DaggerOrderActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * None of the three factories takes an argument, so these assignments can run in any order and
   * none of them reads from the builder.
   */
  private void initialize(final Builder builder) {
    this.userBizProvider = ScopedProvider.create(UserBiz_Factory.create());
    this.carBizProvider = ScopedProvider.create(CarBiz_Factory.create());
    this.orderBizProvider = ScopedProvider.create(OrderBiz_Factory.create());
  }

  @Override
  public void inject(OrderActivity orderActivity) {
    // No members are injected; the activity fetches its business objects through the getters.
    MembersInjectors.<OrderActivity>noOp().injectMembers(orderActivity);
  }

  @Override
  public UserBiz getUserBiz() {
    return userBizProvider.get();
  }

  @Override
  public CarBiz getCarBiz() {
    // The first call creates the CarBiz, and later calls on this component return that same
    // instance.
    return carBizProvider.get();
  }

  @Override
  public OrderBiz getOrderBiz() {
    return orderBizProvider.get();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private OrderActivityModule orderActivityModule;

    private Builder() {}

    /**
     * orderActivityModule is checked before applicationComponent, so a builder with neither set
     * reports the module first.
     */
    public OrderActivityComponent build() {
      if (orderActivityModule == null) {
        throw new IllegalStateException("orderActivityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerOrderActivityComponent(this);
    }

    /**
     * Null is rejected here, so build() only has to tell "set" from "never set".
     */
    public Builder orderActivityModule(OrderActivityModule orderActivityModule) {
      if (orderActivityModule == null) {
        throw new NullPointerException("orderActivityModule");
      }
      this.orderActivityModule = orderActivityModule;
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
