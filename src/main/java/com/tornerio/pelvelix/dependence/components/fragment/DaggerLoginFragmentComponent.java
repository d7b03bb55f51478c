/*
 * Implements LoginFragmentComponent with a single cached UserBiz built from its generated factory.
 * A caller obtains a Builder, supplies a LoginFragmentModule and an ApplicationComponent, and
 * calls build(); the constructor then wires the provider. inject() leaves LoginFragment unchanged,
 * so getUserBiz() is the only thing this component hands out.
 */
package com.tornerio.pelvelix.dependence.components.fragment;

import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.fragment.LoginFragmentModule;
import com.tornerio.pelvelix.fragments.LoginFragment;
import com.pelvelix.business.UserBiz;
import com.pelvelix.business.UserBiz_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLoginFragmentComponent implements LoginFragmentComponent {
  /**
   * Holds one UserBiz per component instance: the first getUserBiz() creates it through
   * UserBiz_Factory and later calls return it.
   */
  private Provider<UserBiz> userBizProvider;

  private DaggerLoginFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // UserBiz_Factory takes no arguments, so the UserBiz is built without the module.
    this.userBizProvider = ScopedProvider.create(UserBiz_Factory.create());
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    MembersInjectors.<LoginFragment>noOp().injectMembers(loginFragment);
  }

  @Override
  public UserBiz getUserBiz() {
    return userBizProvider.get();
  }

  public static final class Builder {
    private LoginFragmentModule loginFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Requires both fields and throws IllegalStateException for the first one missing, checking
     * the module before the application component.
     */
    public LoginFragmentComponent build() {
      if (loginFragmentModule == null) {
        throw new IllegalStateException("loginFragmentModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerLoginFragmentComponent(this);
    }

    public Builder loginFragmentModule(LoginFragmentModule loginFragmentModule) {
      if (loginFragmentModule == null) {
        throw new NullPointerException("loginFragmentModule");
      }
      this.loginFragmentModule = loginFragmentModule;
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
