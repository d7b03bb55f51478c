/*
 * Exposes provideRegisterFragment as a Factory. create() and the constructor are interchangeable
 * ways to bind a module, and get() returns a freshly constructed RegisterFragment on each call.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.fragments.RegisterFragment;

import dagger.internal.Factory;

public final class LoginActivityModule_ProvideRegisterFragmentFactory implements Factory<RegisterFragment> {

    private final LoginActivityModule module;

    public LoginActivityModule_ProvideRegisterFragmentFactory(LoginActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public RegisterFragment get() {
        RegisterFragment result = module.provideRegisterFragment();
        // provideRegisterFragment returns the result of new, which is never null, so this guard is
        // reached only if that method returns null some other way.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<RegisterFragment> create(LoginActivityModule module) {
        return new LoginActivityModule_ProvideRegisterFragmentFactory(module);
    }
}
