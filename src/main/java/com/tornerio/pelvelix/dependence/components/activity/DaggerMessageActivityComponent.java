/*
 * Builds the component for the three message screens, and refuses to build until an
 * ApplicationComponent has been given to its Builder. Each inject method passes its screen to a
 * no-op injector. Nothing is set on any of the three screens, so the screens are unchanged after
 * inject.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.MessageActivity;
import com.tornerio.pelvelix.activities.MessageDiscountActivity;
import com.tornerio.pelvelix.activities.MessageValueActivity;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;

import dagger.internal.MembersInjectors;

/**
 * Created only through Builder. None of the three screens has injected members, so each inject
 * does nothing; build still refuses to run without an application component.
 */
public final class DaggerMessageActivityComponent implements MessageActivityComponent {

    private DaggerMessageActivityComponent(Builder builder) {
        // This check runs only when the VM has assertions enabled.
        assert builder != null;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MessageActivity messageActivity) {
        // No members are set, so the order of this call against the screen's other setup has no
        // effect.
        MembersInjectors.noOp().injectMembers(messageActivity);
    }

    @Override
    public void inject(MessageDiscountActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void inject(MessageValueActivity messageValueActivity) {
        MembersInjectors.noOp().injectMembers(messageValueActivity);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public MessageActivityComponent build() {
            // Building without the parent component fails at once instead of producing a component
            // that lacks it.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerMessageActivityComponent(this);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null parent is rejected when it is passed in, so the error points at this call
            // rather than at build.
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
