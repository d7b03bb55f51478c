/*
 * Exposes LoginActivityModule.provideLoginActivity through the Factory interface. get() reads the
 * activity the module was constructed with, so every call on one factory returns the same object.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.LoginActivity;

import dagger.internal.Factory;

public final class LoginActivityModule_ProvideLoginActivityFactory implements Factory<LoginActivity> {

    private final LoginActivityModule module;

    public LoginActivityModule_ProvideLoginActivityFactory(LoginActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public LoginActivity get() {
        LoginActivity result = module.provideLoginActivity();
        // Turns a module built with a null activity into an immediate NullPointerException at this
        // point.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<LoginActivity> create(LoginActivityModule module) {
        return new LoginActivityModule_ProvideLoginActivityFactory(module);
    }
}
