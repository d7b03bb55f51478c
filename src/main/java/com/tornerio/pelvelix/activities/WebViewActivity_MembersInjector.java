package com.tornerio.pelvelix.activities;

import com.pelvelix.baselib.activity.BasePullToRefreshWebViewActivity;
import com.pelvelix.business.OrderBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final MembersInjector<BasePullToRefreshWebViewActivity> supertypeInjector;
  private final Provider<OrderBiz> mOrderBizProvider;

  public WebViewActivity_MembersInjector(
      MembersInjector<BasePullToRefreshWebViewActivity> supertypeInjector,
      Provider<OrderBiz> mOrderBizProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderBizProvider != null;
    this.mOrderBizProvider = mOrderBizProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mOrderBiz = mOrderBizProvider.get();
  }

  public static MembersInjector<WebViewActivity> create(
      MembersInjector<BasePullToRefreshWebViewActivity> supertypeInjector,
      Provider<OrderBiz> mOrderBizProvider) {
    return new WebViewActivity_MembersInjector(supertypeInjector, mOrderBizProvider);
  }
}
