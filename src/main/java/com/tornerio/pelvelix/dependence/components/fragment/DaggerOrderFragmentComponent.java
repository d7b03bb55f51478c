/*
 * Implements OrderFragmentComponent by injecting one shared OrderBiz into OrderFragment,
 * WebViewActivity and OrderDetailActivity. initialize() first creates a cached OrderBiz provider
 * from the constructor-based factory. It then hands that provider to three generated members
 * injectors, each chained after a no-op injector for the supertype. Each inject() overload
 * forwards to its matching injector. The builder needs only an ApplicationComponent; no module is
 * involved.
 */
package com.tornerio.pelvelix.dependence.components.fragment;

import com.tornerio.pelvelix.activities.OrderDetailActivity;
import com.tornerio.pelvelix.activities.OrderDetailActivity_MembersInjector;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.tornerio.pelvelix.activities.WebViewActivity_MembersInjector;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.fragments.OrderFragment;
import com.tornerio.pelvelix.fragments.OrderFragment_MembersInjector;
import com.pelvelix.business.OrderBiz;
import com.pelvelix.business.OrderBiz_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerOrderFragmentComponent implements OrderFragmentComponent {
  private Provider<OrderBiz> orderBizProvider;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private DaggerOrderFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Must be assigned before the three injectors below: they capture the field's current value,
    // and reordering would give them null.
    this.orderBizProvider = ScopedProvider.create(OrderBiz_Factory.create());
    // Every injector receives the same ScopedProvider, so a fragment and both activities injected
    // through one component instance share a single OrderBiz object.
    this.orderFragmentMembersInjector =
        OrderFragment_MembersInjector.create(
            MembersInjectors.<OrderFragment>noOp(), orderBizProvider);
    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(
            MembersInjectors.<WebViewActivity>noOp(), orderBizProvider);
    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(
            MembersInjectors.<OrderDetailActivity>noOp(), orderBizProvider);
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    // Fills the fragment's OrderBiz member from the shared provider; the chained supertype
    // injector adds nothing.
    orderFragmentMembersInjector.injectMembers(orderFragment);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only the application component is checked; calling build() without it throws
     * IllegalStateException.
     */
    public OrderFragmentComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerOrderFragmentComponent(this);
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
