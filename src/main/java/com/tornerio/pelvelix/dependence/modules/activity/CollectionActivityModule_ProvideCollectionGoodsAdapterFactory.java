/*
 * Wraps provideCollectionGoodsAdapter as a Factory. Each get() builds a fresh adapter from the
 * module's list and activity, so two calls give two adapters, both constructed from the same list
 * object.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.adapter.CollectionGoodsAdapter;

import dagger.internal.Factory;

public final class CollectionActivityModule_ProvideCollectionGoodsAdapterFactory implements Factory<CollectionGoodsAdapter> {

    private final CollectionActivityModule module;

    public CollectionActivityModule_ProvideCollectionGoodsAdapterFactory(CollectionActivityModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public CollectionGoodsAdapter get() {
        CollectionGoodsAdapter result = module.provideCollectionGoodsAdapter();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    /**
     * Static entry point equivalent to the constructor; it does no caching or scoping of its own.
     */
    public static Factory<CollectionGoodsAdapter> create(CollectionActivityModule module) {
        return new CollectionActivityModule_ProvideCollectionGoodsAdapterFactory(module);
    }
}
