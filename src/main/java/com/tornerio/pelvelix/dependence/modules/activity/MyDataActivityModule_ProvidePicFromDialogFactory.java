/*
 * Exposes providePicFromDialog through the Factory interface. Each get() obtains a newly
 * constructed PicFromDialog built around the module's activity.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.dialog.PicFromDialog;

import dagger.internal.Factory;

public final class MyDataActivityModule_ProvidePicFromDialogFactory implements Factory<PicFromDialog> {

    private final MyDataActivityModule module;

    public MyDataActivityModule_ProvidePicFromDialogFactory(MyDataActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public PicFromDialog get() {
        PicFromDialog result = module.providePicFromDialog();
        // Enforces the non-null contract for Factory callers by throwing NullPointerException
        // instead of returning null.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<PicFromDialog> create(MyDataActivityModule module) {
        return new MyDataActivityModule_ProvidePicFromDialogFactory(module);
    }
}
