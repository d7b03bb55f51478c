package com.tornerio.pelvelix.activities;

import com.pelvelix.baselib.activity.BasePullToRefreshWebViewActivity;
import com.pelvelix.business.OrderBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final MembersInjector<BasePullToRefreshWebViewActivity> supertypeInjector;
  private final Provider<OrderBiz> mOrderBizProvider;

  public OrderDetailActivity_MembersInjector(
      MembersInjector<BasePullToRefreshWebViewActivity> supertypeInjector,
      Provider<OrderBiz> mOrderBizProvider) {
    // The asserts only check the providers when Java assertions are enabled; otherwise null is
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderBizProvider != null;
    this.mOrderBizProvider = mOrderBizProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // A null instance fails fast with a clear message instead of failing later inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are injected first, then mOrderBiz. A fresh Provider.get() value is
    // assigned on every injection.
    supertypeInjector.injectMembers(instance);
    instance.mOrderBiz = mOrderBizProvider.get();
  }

  public static MembersInjector<OrderDetailActivity> create(
      MembersInjector<BasePullToRefreshWebViewActivity> supertypeInjector,
      Provider<OrderBiz> mOrderBizProvider) {
    return new OrderDetailActivity_MembersInjector(supertypeInjector, mOrderBizProvider);
  }
}
