/*
 * Dagger factory held as a single enum constant, so create() hands out one shared factory, while
 * get() builds a new RxBus on each call rather than reusing one.
 */
package com.zallabex.common.utils.rxbus;

import dagger.internal.Factory;

public enum RxBus_Factory implements Factory<RxBus> {
    INSTANCE;

    @Override
    public RxBus get() {
        return new RxBus();
    }

    public static Factory<RxBus> create() {
        return INSTANCE;
    }
}
