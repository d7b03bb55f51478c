/*
 * Wraps provideMainFragment as a Factory tied to one module. get() delegates on every call and so
 * returns a newly created MainFragment each time.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.fragments.MainFragment;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideMainFragmentFactory implements Factory<MainFragment> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideMainFragmentFactory(MainActivityModule module) {
        // Enforced only when assertions are on; otherwise a null module surfaces later as a
        // NullPointerException inside get().
        assert module != null;

        this.module = module;
    }

    @Override
    public MainFragment get() {
        MainFragment result = module.provideMainFragment();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<MainFragment> create(MainActivityModule module) {
        return new MainActivityModule_ProvideMainFragmentFactory(module);
    }
}
