package com.tornerio.pelvelix.activities;

import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.business.AddressBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. It fills the BaseActivity fields; today's SelectAddressActivity has no
 * mAddressBiz field (the older one this was generated for had), so nothing more is written.
 */
public final class SelectAddressActivity_MembersInjector implements MembersInjector<SelectAddressActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AddressBiz> mAddressBizProvider;

  public SelectAddressActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AddressBiz> mAddressBizProvider) {  
    // These asserts only run with assertions enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAddressBizProvider != null;
    this.mAddressBizProvider = mAddressBizProvider;
  }

  @Override
  public void injectMembers(SelectAddressActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
  }

  public static MembersInjector<SelectAddressActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AddressBiz> mAddressBizProvider) {  
    return new SelectAddressActivity_MembersInjector(supertypeInjector, mAddressBizProvider);
  }
}
