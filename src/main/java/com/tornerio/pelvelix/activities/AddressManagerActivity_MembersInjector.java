/*
 * Built by create or the constructor from a BaseActivity members injector and an AddressBiz
 * provider, both kept in final fields. injectMembers rejects a null instance and then delegates to
 * the supertype injector.
 */
package com.tornerio.pelvelix.activities;

import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.business.AddressBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivity members. The injector was generated for an older AddressManagerActivity
 * with an mAddressBiz field; today's class has none, so nothing more is written.
 */
public final class AddressManagerActivity_MembersInjector implements MembersInjector<AddressManagerActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<AddressBiz> mAddressBizProvider;

    public AddressManagerActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AddressBiz> mAddressBizProvider) {
        // Checked only when assertions are enabled; otherwise a null supertypeInjector first fails
        // inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mAddressBizProvider != null;
        this.mAddressBizProvider = mAddressBizProvider;
    }

    @Override
    public void injectMembers(AddressManagerActivity instance) {
        // The throw comes before any delegation, so a null instance never reaches the BaseActivity
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
    }

    /**
     * Static factory taking the same arguments, and making the same checks, as the constructor.
     */
    public static MembersInjector<AddressManagerActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AddressBiz> mAddressBizProvider) {
        return new AddressManagerActivity_MembersInjector(supertypeInjector, mAddressBizProvider);
    }

}
