package com.zallabex.aiiagephone.di;

/**
 * Interface to a basic object.
 *
 * This interface is implemented by any object in the application that wants
 * to provide access to the Dagger Component so that Dependency Injection can take place.
 *
 */
public interface HasComponent<C> {
    /**
     * Returns the component that injects this object's dependencies.
     */
    C getComponent();
}
