/*
 * Builds an application component only after an ApplicationModule has been given to its Builder.
 * Its one injection step passes the application through unchanged.
 */
package com.tornerio.pelvelix.dependence.components;

import com.tornerio.pelvelix.dependence.modules.ApplicationModule;
import com.tornerio.pelvelix.tinker.UIApplicationLike;

import dagger.internal.MembersInjectors;

/**
 * Created only through Builder. UIApplicationLike has no injected members, so injectApplication
 * only hands the instance back.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    private DaggerApplicationComponent(Builder builder) {
        // This check runs only when the VM has assertions enabled.
        assert builder != null;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public UIApplicationLike injectApplication(UIApplicationLike application) {
        // The no-op injector sets nothing; the same instance is returned so callers can chain on
        // it.
        MembersInjectors.noOp().injectMembers(application);
        return application;
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when no module was given.
         */
        public ApplicationComponent build() {
            // Failing here stops a component from being built without its module.
            if (applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module is rejected when it is set, so the error points at this call rather
            // than at build.
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }
    }
}
