/*
 * Adapts provideExitDialog to the Factory interface. Each get() produces a new ExitDialog for the
 * module's stored activity, constructed with a null second argument, so no two calls share a
 * dialog.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.dialog.ExitDialog;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideExitDialogFactory implements Factory<ExitDialog> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideExitDialogFactory(MainActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public ExitDialog get() {
        ExitDialog result = module.provideExitDialog();
        // Rejects a null dialog with NullPointerException so the caller never receives one.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<ExitDialog> create(MainActivityModule module) {
        return new MainActivityModule_ProvideExitDialogFactory(module);
    }
}
