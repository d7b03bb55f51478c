/*
 * Adapts MainActivityModule.provideCartFragment to the Factory interface. get() delegates on each
 * call, so every call yields a new CartNewFragment.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.fragments.CartNewFragment;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideCartFragmentFactory implements Factory<CartNewFragment> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideCartFragmentFactory(MainActivityModule module) {
        // Effective only with assertions enabled; otherwise a null module is accepted and the
        // first get() throws NullPointerException when it calls into it.
        assert module != null;

        this.module = module;
    }

    @Override
    public CartNewFragment get() {
        CartNewFragment result = module.provideCartFragment();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<CartNewFragment> create(MainActivityModule module) {
        return new MainActivityModule_ProvideCartFragmentFactory(module);
    }
}
