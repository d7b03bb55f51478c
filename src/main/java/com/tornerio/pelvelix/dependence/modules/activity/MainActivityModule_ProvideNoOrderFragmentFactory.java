/*
 * Makes provideNoOrderFragment available as a Factory. The factory holds only the module
 * reference, and each get() receives a fresh NoOrderFragment.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.fragments.NoOrderFragment;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideNoOrderFragmentFactory implements Factory<NoOrderFragment> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideNoOrderFragmentFactory(MainActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public NoOrderFragment get() {
        NoOrderFragment result = module.provideNoOrderFragment();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    /**
     * Equivalent to calling the constructor; two factories created for the same module still give
     * a separate fragment on each get().
     */
    public static Factory<NoOrderFragment> create(MainActivityModule module) {
        return new MainActivityModule_ProvideNoOrderFragmentFactory(module);
    }
}
