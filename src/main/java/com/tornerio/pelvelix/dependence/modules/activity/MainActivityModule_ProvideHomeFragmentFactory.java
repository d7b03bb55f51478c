/*
 * Binds one MainActivityModule and turns provideHomeFragment into a Factory. Nothing is cached, so
 * every get() returns a different HomeFragment.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.fragments.HomeFragment;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideHomeFragmentFactory implements Factory<HomeFragment> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideHomeFragmentFactory(MainActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public HomeFragment get() {
        HomeFragment result = module.provideHomeFragment();
        // Keeps the Factory contract: a null from the module stops here with NullPointerException
        // instead of reaching the caller.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<HomeFragment> create(MainActivityModule module) {
        return new MainActivityModule_ProvideHomeFragmentFactory(module);
    }
}
