/*
 * Wraps provideCollectionActivity as a Factory. The module is fixed at construction, and each
 * get() returns the activity stored in that module, so repeated calls yield the same instance.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.CollectionListActivity;

import dagger.internal.Factory;

public final class CollectionActivityModule_ProvideCollectionActivityFactory implements Factory<CollectionListActivity> {

    private final CollectionActivityModule module;

    public CollectionActivityModule_ProvideCollectionActivityFactory(CollectionActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public CollectionListActivity get() {
        CollectionListActivity result = module.provideCollectionActivity();
        // A module built with a null activity fails here with NullPointerException on every get()
        // instead of passing null on.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<CollectionListActivity> create(CollectionActivityModule module) {
        return new CollectionActivityModule_ProvideCollectionActivityFactory(module);
    }
}
