/*
 * Dagger factory singleton: each get() call builds a new AddressBiz, and create() returns
 * INSTANCE.
 */
package com.pelvelix.business;

import dagger.internal.Factory;

public enum  AddressBiz_Factory implements Factory<AddressBiz> {
    INSTANCE;

    @Override
    public AddressBiz get() {
        return new AddressBiz();
    }

    public static Factory<AddressBiz> create() {
        return INSTANCE;
    }

}
