/*
 * Exposes provideMainActivity through the Factory interface. get() returns the activity stored in
 * the module at construction, so all calls return the same instance.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.MainActivity;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideMainActivityFactory implements Factory<MainActivity> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideMainActivityFactory(MainActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public MainActivity get() {
        MainActivity result = module.provideMainActivity();
        // If the module was built with a null activity, every get() throws NullPointerException
        // here.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<MainActivity> create(MainActivityModule module) {
        return new MainActivityModule_ProvideMainActivityFactory(module);
    }
}
