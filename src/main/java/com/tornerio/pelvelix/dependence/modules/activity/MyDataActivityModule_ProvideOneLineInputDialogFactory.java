/*
 * Exposes provideOneLineInputDialog as a Factory bound to one MyDataActivityModule. get()
 * delegates on each call and returns a new OneLineInputDialog tied to the module's activity.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.dialog.OneLineInputDialog;

import dagger.internal.Factory;

public final class MyDataActivityModule_ProvideOneLineInputDialogFactory implements Factory<OneLineInputDialog> {

    private final MyDataActivityModule module;

    public MyDataActivityModule_ProvideOneLineInputDialogFactory(MyDataActivityModule module) {
        // Holds only with assertions enabled; otherwise a null module is kept and the first get()
        // throws NullPointerException.
        assert module != null;

        this.module = module;
    }

    @Override
    public OneLineInputDialog get() {
        OneLineInputDialog result = module.provideOneLineInputDialog();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<OneLineInputDialog> create(MyDataActivityModule module) {
        return new MyDataActivityModule_ProvideOneLineInputDialogFactory(module);
    }
}
