/*
 * Dagger members injector for AddAddressActivity. It first runs the BaseActivity injector and then
 * fills mAddressBiz from its provider. create and the constructor take the same two arguments.
 */
package com.tornerio.pelvelix.activities;

import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.business.AddressBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<AddressBiz> mAddressBizProvider;

    public AddAddressActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AddressBiz> mAddressBizProvider) {
        // These asserts act only when assertions are enabled; otherwise a null argument fails
        // later, on first use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mAddressBizProvider != null;
        this.mAddressBizProvider = mAddressBizProvider;
    }

    @Override
    public void injectMembers(AddAddressActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get() is called once per injection; whether each call returns a shared AddressBiz
        // depends on the provider's scope.
        instance.mAddressBiz = mAddressBizProvider.get();
    }

    public static MembersInjector<AddAddressActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AddressBiz> mAddressBizProvider) {
        return new AddAddressActivity_MembersInjector(supertypeInjector, mAddressBizProvider);
    }

}
