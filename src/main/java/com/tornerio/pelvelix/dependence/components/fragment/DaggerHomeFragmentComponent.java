/*
 * Implements HomeFragmentComponent, wiring one UserBiz and four dialogs for the home fragment. The
 * UserBiz comes from its own generated factory and needs no module. The share, feedback,
 * call-client-service and logout dialogs each come from a provide method of HomeFragmentModule.
 * Every provider is wrapped in ScopedProvider, so a component instance creates each object at most
 * once, on its first getter call. The builder must receive both the module and an
 * ApplicationComponent before build() succeeds.
 */
package com.tornerio.pelvelix.dependence.components.fragment;

import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.fragment.HomeFragmentModule;
import com.tornerio.pelvelix.dependence.modules.fragment.HomeFragmentModule_ProvideCallClientServiceDialogFactory;
import com.tornerio.pelvelix.dependence.modules.fragment.HomeFragmentModule_ProvideFeedbackDialogFactory;
import com.tornerio.pelvelix.dependence.modules.fragment.HomeFragmentModule_ProvideLogoutDialogFactory;
import com.tornerio.pelvelix.dependence.modules.fragment.HomeFragmentModule_ProvideShareDialogFactory;
import com.tornerio.pelvelix.dialog.CallClientServiceDialog;
import com.tornerio.pelvelix.dialog.FeedbackDialog;
import com.tornerio.pelvelix.dialog.LogoutDialog;
import com.tornerio.pelvelix.dialog.ShareDialog;
import com.tornerio.pelvelix.fragments.HomeFragment;
import com.pelvelix.business.UserBiz;
import com.pelvelix.business.UserBiz_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  /**
   * Built from UserBiz_Factory rather than the module, so it does not depend on
   * builder.homeFragmentModule.
   */
  private Provider<UserBiz> userBizProvider;

  private Provider<ShareDialog> provideShareDialogProvider;

  private Provider<FeedbackDialog> provideFeedbackDialogProvider;

  private Provider<CallClientServiceDialog> provideCallClientServiceDialogProvider;

  private Provider<LogoutDialog> provideLogoutDialogProvider;

  private DaggerHomeFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All five assignments only create providers; no dialog or UserBiz is constructed until its
   * getter is called, so nothing is built for a getter that is never used.
   */
  private void initialize(final Builder builder) {
    this.userBizProvider = ScopedProvider.create(UserBiz_Factory.create());
    // Each dialog factory captures the same HomeFragmentModule, so all four provide methods run
    // against the one module passed to the builder.
    this.provideShareDialogProvider =
        ScopedProvider.create(
            HomeFragmentModule_ProvideShareDialogFactory.create(
                builder.homeFragmentModule));
    this.provideFeedbackDialogProvider =
        ScopedProvider.create(
            HomeFragmentModule_ProvideFeedbackDialogFactory.create(
                builder.homeFragmentModule));
    this.provideCallClientServiceDialogProvider =
        ScopedProvider.create(
            HomeFragmentModule_ProvideCallClientServiceDialogFactory.create(
                builder.homeFragmentModule));
    this.provideLogoutDialogProvider =
        ScopedProvider.create(
            HomeFragmentModule_ProvideLogoutDialogFactory.create(
                builder.homeFragmentModule));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    // The no-op injector sets no fields; HomeFragment receives nothing through this call.
    MembersInjectors.<HomeFragment>noOp().injectMembers(homeFragment);
  }

  @Override
  public UserBiz getUserBiz() {
    return userBizProvider.get();
  }

  @Override
  public ShareDialog getShareDialog() {
    // For example, two calls to getShareDialog() on one component return the same ShareDialog,
    // while a second component built by another builder has its own.
    return provideShareDialogProvider.get();
  }

  @Override
  public FeedbackDialog getFeedbackDialog() {
    return provideFeedbackDialogProvider.get();
  }

  @Override
  public CallClientServiceDialog getCallClientServiceDialog() {
    return provideCallClientServiceDialogProvider.get();
  }

  @Override
  public LogoutDialog getLogoutDialog() {
    return provideLogoutDialogProvider.get();
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module first, then the application component, so when both are missing the
     * message names homeFragmentModule.
     */
    public HomeFragmentComponent build() {
      if (homeFragmentModule == null) {
        throw new IllegalStateException("homeFragmentModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      if (homeFragmentModule == null) {
        throw new NullPointerException("homeFragmentModule");
      }
      this.homeFragmentModule = homeFragmentModule;
      return this;
    }

    /**
     * Rejects null at once with NullPointerException, so build() can only fail for a value that
     * was never set.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
