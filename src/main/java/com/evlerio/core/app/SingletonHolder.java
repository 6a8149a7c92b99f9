/*
 * Holds one volatile instance; get returns null until set is called.
 */
package com.evlerio.core.app;

public class SingletonHolder<T extends ManagedSingleton> {
    private volatile T instance;

    public void set(T instance) {
        this.instance = instance;
    }

    public T get() {
        return instance;
    }
}
