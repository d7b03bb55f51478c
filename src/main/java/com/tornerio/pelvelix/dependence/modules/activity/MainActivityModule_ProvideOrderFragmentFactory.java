/*
 * Wraps provideOrderFragment as a Factory bound to a single module. Every get() returns a new
 * OrderFragment because the module constructs one per call.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.fragments.OrderFragment;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideOrderFragmentFactory implements Factory<OrderFragment> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideOrderFragmentFactory(MainActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public OrderFragment get() {
        OrderFragment result = module.provideOrderFragment();
        // A null result is refused with NullPointerException, so callers of get() never see null.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<OrderFragment> create(MainActivityModule module) {
        return new MainActivityModule_ProvideOrderFragmentFactory(module);
    }
}
