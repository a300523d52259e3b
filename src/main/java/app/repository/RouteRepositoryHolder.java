/*
 * Keeps one static Lazy that gets its value from RouteRepositoryFactory through
 * ServiceLocator.lazyUnsynchronized.
 */
package app.repository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class RouteRepositoryHolder {
    public static final Lazy lazyInstance = ServiceLocator.lazyUnsynchronized(new RouteRepositoryFactory());
}
