/*
 * Implements LoginActivityComponent: from a LoginActivityModule it builds cached providers for the
 * login and register fragments and hands both to the LoginActivity members injector. inject then
 * passes the activity to that injector. Because each provider is a ScopedProvider held by this
 * component, a fragment it supplies is created once and the same instance is returned on later
 * requests to the same component.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.activities.LoginActivity_MembersInjector;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.activity.LoginActivityModule;
import com.tornerio.pelvelix.dependence.modules.activity.LoginActivityModule_ProvideLoginFragmentFactory;
import com.tornerio.pelvelix.dependence.modules.activity.LoginActivityModule_ProvideRegisterFragmentFactory;
import com.tornerio.pelvelix.fragments.LoginFragment;
import com.tornerio.pelvelix.fragments.RegisterFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
    private Provider<LoginFragment> provideLoginFragmentProvider;

    private Provider<RegisterFragment> provideRegisterFragmentProvider;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private DaggerLoginActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The fragment providers must be created before the injector below, which captures them;
        // swapping the lines would hand the injector null providers.
        this.provideLoginFragmentProvider = ScopedProvider.create(LoginActivityModule_ProvideLoginFragmentFactory.create(builder.loginActivityModule));
        this.provideRegisterFragmentProvider = ScopedProvider.create(LoginActivityModule_ProvideRegisterFragmentFactory.create(builder.loginActivityModule));
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(), provideLoginFragmentProvider, provideRegisterFragmentProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        // Each call uses the same two providers built in initialize.
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    public static final class Builder {
        private LoginActivityModule loginActivityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the ApplicationComponent; whichever is missing throws
         * IllegalStateException naming it.
         */
        public LoginActivityComponent build() {
            if (loginActivityModule == null) {
                throw new IllegalStateException("loginActivityModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerLoginActivityComponent(this);
        }

        public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
            // Null is rejected at once with NullPointerException, unlike a module that was never
            // set, which fails only in build().
            if (loginActivityModule == null) {
                throw new NullPointerException("loginActivityModule");
            }
            this.loginActivityModule = loginActivityModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Returns this builder so the setters can be chained before build().
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
