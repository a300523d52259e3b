/*
 * Keeps a Lazy of DriverTorlaTixRepository whose value LazyFactoryInitializer builds on first
 * access.
 */
package app.repository;

import kotlin.Lazy;
import app.util.ServiceLocator;

public final class LazyFactoryHolder {
    public static final Lazy<DriverTorlaTixRepository> lazyHolder = ServiceLocator.lazyUnsynchronized(new LazyFactoryInitializer());
}
