/*
 * Exposes provideLoginFragment as a Factory bound to one LoginActivityModule. Every get() asks the
 * module again, and the module constructs a new LoginFragment each time.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.fragments.LoginFragment;

import dagger.internal.Factory;

public final class LoginActivityModule_ProvideLoginFragmentFactory implements Factory<LoginFragment> {

    private final LoginActivityModule module;

    public LoginActivityModule_ProvideLoginFragmentFactory(LoginActivityModule module) {
        // Checked only when the runtime has assertions enabled; without them a null module passes
        // and get() later throws NullPointerException.
        assert module != null;

        this.module = module;
    }

    @Override
    public LoginFragment get() {
        LoginFragment result = module.provideLoginFragment();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<LoginFragment> create(LoginActivityModule module) {
        return new LoginActivityModule_ProvideLoginFragmentFactory(module);
    }
}
