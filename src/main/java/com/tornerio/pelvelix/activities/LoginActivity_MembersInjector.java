/*
 * Injects a LoginActivity for Dagger. The constructor and create take the base-class injector plus
 * providers for the login and register fragments. injectMembers rejects a null instance before
 * delegating.
 */
package com.tornerio.pelvelix.activities;

import com.tornerio.pelvelix.fragments.LoginFragment;
import com.tornerio.pelvelix.fragments.RegisterFragment;
import com.tornerio.pelvelix.base.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginFragment> mLoginFragmentProvider;
  private final Provider<RegisterFragment> mRegisterFragmentProvider;

  public LoginActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
        /**
        * 登录
        */
      Provider<LoginFragment> mLoginFragmentProvider,
        /**
        * 注册
        */
      Provider<RegisterFragment> mRegisterFragmentProvider) {
    // These asserts run only when the runtime has assertions enabled; otherwise a null argument is
    // stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mLoginFragmentProvider != null;
    this.mLoginFragmentProvider = mLoginFragmentProvider;
    assert mRegisterFragmentProvider != null;
    this.mRegisterFragmentProvider = mRegisterFragmentProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance fails at once with a clear message rather than later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base class fields: today's LoginActivity has no mLoginFragment/mRegisterFragment.
    supertypeInjector.injectMembers(instance);
  }

  /**
   * Static factory that forwards its three arguments to the constructor, so the same null
   * assertions apply.
   */
  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginFragment> mLoginFragmentProvider,
      Provider<RegisterFragment> mRegisterFragmentProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, mLoginFragmentProvider, mRegisterFragmentProvider);
  }
}
