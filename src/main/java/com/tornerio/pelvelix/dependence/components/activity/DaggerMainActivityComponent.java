/*
 * Assembles the object graph for MainActivity. A Builder collects a MainActivityModule and an
 * ApplicationComponent, and build() refuses to proceed if either is absent. The private
 * constructor then wraps one factory per exposed type in a ScopedProvider. Each getter reads its
 * provider, so the first call for a type creates the instance and every later call on the same
 * component returns that same object. A component built from another Builder keeps its own
 * separate instances. inject() assigns nothing, so callers obtain fragments, dialogs and business
 * objects through the getters.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideCartFragmentFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideExitDialogFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideHomeFragmentFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideMainFragmentFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideNoOrderFragmentFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideOrderFragmentFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideOrderFragmentNewFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideSearchFragmentFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideUpdateDialogFactory;
import com.tornerio.pelvelix.dependence.modules.activity.MainActivityModule_ProvideVersionInfoFactory;
import com.tornerio.pelvelix.dialog.ExitDialog;
import com.tornerio.pelvelix.dialog.UpdateDialog;
import com.tornerio.pelvelix.fragments.CartNewFragment;
import com.tornerio.pelvelix.fragments.HomeFragment;
import com.tornerio.pelvelix.fragments.MainFragment;
import com.tornerio.pelvelix.fragments.NoOrderFragment;
import com.tornerio.pelvelix.fragments.OrderFragment;
import com.tornerio.pelvelix.fragments.OrderFragmentNew;
import com.tornerio.pelvelix.fragments.SearchFragment;
import com.pelvelix.business.SystemBiz_Factory;
import com.pelvelix.business.UserBiz_Factory;
import com.pelvelix.business.SystemBiz;
import com.pelvelix.business.UserBiz;
import com.pelvelix.entity.VersionInfo;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Scoped holders, one per getter. Each is filled once in initialize() and read only by its
   * matching getter, so none is null after construction.
   */
  private Provider<UserBiz> userBizProvider;

  private Provider<HomeFragment> provideHomeFragmentProvider;

  private Provider<CartNewFragment> provideCartFragmentProvider;

  private Provider<OrderFragmentNew> provideOrderFragmentNewProvider;

  private Provider<OrderFragment> provideOrderFragmentProvider;

  private Provider<NoOrderFragment> provideNoOrderFragmentProvider;

  private Provider<SearchFragment> provideSearchFragmentProvider;

  private Provider<ExitDialog> provideExitDialogProvider;

  private Provider<SystemBiz> systemBizProvider;

  private Provider<VersionInfo> provideVersionInfoProvider;

  private Provider<UpdateDialog> provideUpdateDialogProvider;

  private Provider<MainFragment> provideMainFragmentProvider;

  /**
   * Reachable only through Builder.build(), which has already checked that both builder fields are
   * set, so initialize() can pass the module straight to the factories.
   */
  private DaggerMainActivityComponent(Builder builder) {
    // Evaluated only when the JVM runs with assertions enabled; build() never passes null here
    // anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No provider here is passed into another, so the assignment order carries no dependency. The
   * two business factories take no arguments, while every module-backed factory receives the same
   * MainActivityModule instance from the builder.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider memoizes: the first get() asks the factory, and later get() calls return the
    // cached UserBiz.
    this.userBizProvider = ScopedProvider.create(UserBiz_Factory.create());
    this.provideHomeFragmentProvider =
        ScopedProvider.create(MainActivityModule_ProvideHomeFragmentFactory.create(builder.mainActivityModule));
    this.provideCartFragmentProvider =
        ScopedProvider.create(MainActivityModule_ProvideCartFragmentFactory.create(builder.mainActivityModule));
    this.provideOrderFragmentNewProvider =
        ScopedProvider.create(MainActivityModule_ProvideOrderFragmentNewFactory.create(builder.mainActivityModule));
    this.provideOrderFragmentProvider =
        ScopedProvider.create(MainActivityModule_ProvideOrderFragmentFactory.create(builder.mainActivityModule));
    this.provideNoOrderFragmentProvider =
        ScopedProvider.create(MainActivityModule_ProvideNoOrderFragmentFactory.create(builder.mainActivityModule));
    this.provideSearchFragmentProvider =
        ScopedProvider.create(MainActivityModule_ProvideSearchFragmentFactory.create(builder.mainActivityModule));
    this.provideExitDialogProvider =
        ScopedProvider.create(MainActivityModule_ProvideExitDialogFactory.create(builder.mainActivityModule));
    this.systemBizProvider = ScopedProvider.create(SystemBiz_Factory.create());
    this.provideVersionInfoProvider =
        ScopedProvider.create(MainActivityModule_ProvideVersionInfoFactory.create(builder.mainActivityModule));
    this.provideUpdateDialogProvider =
        ScopedProvider.create(MainActivityModule_ProvideUpdateDialogFactory.create(builder.mainActivityModule));
    this.provideMainFragmentProvider =
        ScopedProvider.create(MainActivityModule_ProvideMainFragmentFactory.create(builder.mainActivityModule));
  }

  /**
   * Uses a no-op members injector, so calling this changes no field of the activity; it only
   * fulfils the component interface.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
  }

  /**
   * Returns one UserBiz per component instance, created lazily on the first call.
   */
  @Override
  public UserBiz getUserBiz() {
    return userBizProvider.get();
  }

  /**
   * The first call builds the fragment through its module-backed factory; later calls return that
   * same fragment object.
   */
  @Override
  public HomeFragment getHomeFragment() {
    return provideHomeFragmentProvider.get();
  }

  @Override
  public CartNewFragment getCartNewFragment() {
    return provideCartFragmentProvider.get();
  }

  @Override
  public OrderFragmentNew getOrderFragmentNew() {
    return provideOrderFragmentNewProvider.get();
  }

  @Override
  public OrderFragment getOrderFragment() {
    return provideOrderFragmentProvider.get();
  }

  @Override
  public NoOrderFragment getNoOrderFragment() {
    return provideNoOrderFragmentProvider.get();
  }

  @Override
  public SearchFragment getSearchFragment() {
    return provideSearchFragmentProvider.get();
  }

  @Override
  public ExitDialog getExitDialog() {
    return provideExitDialogProvider.get();
  }

  @Override
  public SystemBiz getSystemBiz() {
    return systemBizProvider.get();
  }

  @Override
  public VersionInfo getVersionInfo() {
    return provideVersionInfoProvider.get();
  }

  @Override
  public UpdateDialog getUpdateDialog() {
    return provideUpdateDialogProvider.get();
  }

  @Override
  public MainFragment getMainFragment() {
    return provideMainFragmentProvider.get();
  }

  /**
   * Collects the two required inputs. Its constructor is private, so instances come only from
   * DaggerMainActivityComponent.builder().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private MainActivityModule mainActivityModule;

    private Builder() {}

    /**
     * The module is checked first: if neither input was set, the exception names
     * mainActivityModule. A missing applicationComponent surfaces only once the module is present.
     */
    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException("mainActivityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build() only ever sees a field that
     * was never set rather than one set to null. Calling this again replaces the earlier module,
     * and the same builder is returned for chaining.
     */
    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      if (mainActivityModule == null) {
        throw new NullPointerException("mainActivityModule");
      }
      this.mainActivityModule = mainActivityModule;
      return this;
    }

    /**
     * Follows the same null rule and chaining as mainActivityModule(); build() fails until this
     * has been called.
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
