/*
 * Dagger factory singleton: each get() call builds a new SearchBiz, and create() returns INSTANCE.
 */
package com.pelvelix.business;

import dagger.internal.Factory;

public enum  SearchBiz_Factory implements  Factory<SearchBiz>{
    INSTANCE;

    @Override
    public SearchBiz get() {
        return new SearchBiz();
    }

    public static Factory<SearchBiz> create() {
        return INSTANCE;
    }

}
