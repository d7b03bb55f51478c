/*
 * Implements AddressManagerActivityComponent by building one members injector for each address
 * screen when the component is constructed. Each injector gets a no-op injector as its first
 * argument and its own AddressBiz factory, and none of them is wrapped in ScopedProvider. Callers
 * get an instance through builder(), set an ApplicationComponent, then call build(); each inject
 * method hands the activity to the matching injector.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.AddAddressActivity;
import com.tornerio.pelvelix.activities.AddAddressActivity_MembersInjector;
import com.tornerio.pelvelix.activities.AddressManagerActivity;
import com.tornerio.pelvelix.activities.AddressManagerActivity_MembersInjector;
import com.tornerio.pelvelix.activities.SelectAddressActivity;
import com.tornerio.pelvelix.activities.SelectAddressActivity_MembersInjector;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.pelvelix.business.AddressBiz_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class DaggerAddressManagerActivityComponent implements AddressManagerActivityComponent {
    private MembersInjector<AddressManagerActivity> addressManagerActivityMembersInjector;
    private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;
    private MembersInjector<SelectAddressActivity> selectAddressActivityMembersInjector;

    private DaggerAddressManagerActivityComponent(Builder builder) {
        // The constructor is private and reached only from Builder.build(this), so the builder is
        // never null here; the assert runs only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each screen gets a separate AddressBiz factory with no ScopedProvider around it, so this
        // component caches no AddressBiz instance.
        this.addressManagerActivityMembersInjector = AddressManagerActivity_MembersInjector.create(MembersInjectors.noOp(), AddressBiz_Factory.create());
        this.addAddressActivityMembersInjector = AddAddressActivity_MembersInjector.create(MembersInjectors.noOp(), AddressBiz_Factory.create());
        this.selectAddressActivityMembersInjector = SelectAddressActivity_MembersInjector.create(MembersInjectors.noOp(), AddressBiz_Factory.create());
    }

    @Override
    public void inject(AddressManagerActivity addressManagerActivity) {
        // Uses the injector prepared in initialize for this activity type.
        addressManagerActivityMembersInjector.injectMembers(addressManagerActivity);
    }

    @Override
    public void inject(AddAddressActivity addAddressActivity) {
        addAddressActivityMembersInjector.injectMembers(addAddressActivity);
    }

    @Override
    public void inject(SelectAddressActivity selectAddressActivity) {
        selectAddressActivityMembersInjector.injectMembers(selectAddressActivity);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * A missing ApplicationComponent fails here with IllegalStateException, before any
         * injector is built.
         */
        public AddressManagerActivityComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerAddressManagerActivityComponent(this);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null argument fails at once with NullPointerException, so build() only has to
            // report a setter that was never called.
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
