/*
 * Performs member injection for WebViewActivity: injectMembers rejects a null instance, then
 * passes it to the injector of its supertype. create builds one from that supertype injector and
 * an OrderBiz provider.
 */
package com.tornerio.pelvelix.activities;

import com.pelvelix.business.OrderBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final MembersInjector<? super WebViewActivity> supertypeInjector;
  private final Provider<OrderBiz> mOrderBizProvider;

  public WebViewActivity_MembersInjector(
      MembersInjector<? super WebViewActivity> supertypeInjector,
      Provider<OrderBiz> mOrderBizProvider) {
    // These asserts run only when assertions are enabled, so null arguments may otherwise pass
    // through.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderBizProvider != null;
    this.mOrderBizProvider = mOrderBizProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      // Thrown before any supertype injection runs, so a null never reaches supertypeInjector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base class fields: today's WebViewActivity has no mOrderBiz field.
    supertypeInjector.injectMembers(instance);
  }

  public static MembersInjector<WebViewActivity> create(
      MembersInjector<? super WebViewActivity> supertypeInjector,
      Provider<OrderBiz> mOrderBizProvider) {
    return new WebViewActivity_MembersInjector(supertypeInjector, mOrderBizProvider);
  }
}
