/*
 * Adapts provideOrderFragmentNew to the Factory interface. get() calls the module each time, and
 * the module constructs a new OrderFragmentNew with no arguments.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.fragments.OrderFragmentNew;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideOrderFragmentNewFactory implements Factory<OrderFragmentNew> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideOrderFragmentNewFactory(MainActivityModule module) {
        // The assert has effect only with assertions enabled; otherwise a null module is stored
        // and get() later throws NullPointerException.
        assert module != null;

        this.module = module;
    }

    @Override
    public OrderFragmentNew get() {
        OrderFragmentNew result = module.provideOrderFragmentNew();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<OrderFragmentNew> create(MainActivityModule module) {
        return new MainActivityModule_ProvideOrderFragmentNewFactory(module);
    }
}
