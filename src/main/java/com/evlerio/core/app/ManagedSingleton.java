package com.evlerio.core.app;

/** Marks a process-wide singleton kept in a {@link SingletonHolder}. */
public interface ManagedSingleton {
}
