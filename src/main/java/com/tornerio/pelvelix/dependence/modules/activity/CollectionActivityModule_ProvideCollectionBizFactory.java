/*
 * Wraps provideCollectionBiz as a Factory bound to one module. Nothing is cached, so each get()
 * calls the module again and receives a newly constructed CollectionBiz.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.pelvelix.business.CollectionBiz;

import dagger.internal.Factory;

public final class CollectionActivityModule_ProvideCollectionBizFactory implements Factory<CollectionBiz> {

    private final CollectionActivityModule module;

    public CollectionActivityModule_ProvideCollectionBizFactory(CollectionActivityModule module) {
        // This check runs only when assertions are enabled; otherwise a null module is kept and
        // get() fails with NullPointerException.
        assert module != null;

        this.module = module;
    }

    @Override
    public CollectionBiz get() {
        CollectionBiz result = module.provideCollectionBiz();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<CollectionBiz> create(CollectionActivityModule module) {
        return new CollectionActivityModule_ProvideCollectionBizFactory(module);
    }
}
