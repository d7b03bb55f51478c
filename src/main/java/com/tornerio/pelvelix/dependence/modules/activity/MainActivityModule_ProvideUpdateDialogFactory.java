/*
 * Adapts provideUpdateDialog to the Factory interface. Each get() builds a new UpdateDialog from
 * the module's current version info field, so the result depends on whether provideVersionInfo ran
 * earlier on the same module.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.dialog.UpdateDialog;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideUpdateDialogFactory implements Factory<UpdateDialog> {

    private final MainActivityModule module;

    public MainActivityModule_ProvideUpdateDialogFactory(MainActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public UpdateDialog get() {
        // Only the dialog itself is checked here; the version info it was given may still be null.
        UpdateDialog result = module.provideUpdateDialog();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<UpdateDialog> create(MainActivityModule module) {
        return new MainActivityModule_ProvideUpdateDialogFactory(module);
    }
}
