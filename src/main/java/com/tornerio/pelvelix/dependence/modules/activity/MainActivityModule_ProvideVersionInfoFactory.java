/*
 * Adapts provideVersionInfo to the Factory interface. Every get() creates a new VersionInfo and
 * also replaces the module's stored one, which update dialogs built afterwards pick up.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.pelvelix.entity.VersionInfo;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideVersionInfoFactory implements Factory<VersionInfo> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideVersionInfoFactory(MainActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public VersionInfo get() {
        VersionInfo result = module.provideVersionInfo();
        // Guards against a null provision with NullPointerException; the module method returns a
        // newly constructed object each time.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<VersionInfo> create(MainActivityModule module) {
        return new MainActivityModule_ProvideVersionInfoFactory(module);
    }
}
