/*
 * Dagger factory singleton: each get() builds a new CarBiz, and create() returns INSTANCE.
 */
package com.pelvelix.business;

import dagger.internal.Factory;

public enum  CarBiz_Factory implements  Factory<CarBiz>{
    INSTANCE;

    @Override
    public CarBiz get() {
        return new CarBiz();
    }

    public static Factory<CarBiz> create() {
        return INSTANCE;
    }

}
