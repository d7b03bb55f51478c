/*
 * Wraps provideSearchFragment as a Factory. The module is fixed at construction, and each get()
 * yields a distinct SearchFragment that the factory does not keep.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.fragments.SearchFragment;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideSearchFragmentFactory implements Factory<SearchFragment> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideSearchFragmentFactory(MainActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public SearchFragment get() {
        SearchFragment result = module.provideSearchFragment();
        // Converts a null from the module into an immediate NullPointerException instead of
        // returning it to the caller.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<SearchFragment> create(MainActivityModule module) {
        return new MainActivityModule_ProvideSearchFragmentFactory(module);
    }
}
