/*
 * Dagger members injector for OrderDetailActivity. It rejects a null instance and then hands the
 * instance to the supertype injector, which fills the base-class fields.
 */
package com.tornerio.pelvelix.activities;

import com.pelvelix.business.OrderBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final MembersInjector<? super OrderDetailActivity> supertypeInjector;
  private final Provider<OrderBiz> mOrderBizProvider;

  public OrderDetailActivity_MembersInjector(
      MembersInjector<? super OrderDetailActivity> supertypeInjector,
      Provider<OrderBiz> mOrderBizProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderBizProvider != null;
    this.mOrderBizProvider = mOrderBizProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base class fields: today's OrderDetailActivity has no mOrderBiz field.
    supertypeInjector.injectMembers(instance);
  }

  /**
   * Static factory that takes the same arguments as the constructor.
   */
  public static MembersInjector<OrderDetailActivity> create(
      MembersInjector<? super OrderDetailActivity> supertypeInjector,
      Provider<OrderBiz> mOrderBizProvider) {
    return new OrderDetailActivity_MembersInjector(supertypeInjector, mOrderBizProvider);
  }
}
