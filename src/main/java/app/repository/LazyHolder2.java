/*
 * Holds a Lazy whose value ModuleFactory(1) creates on first access.
 */
package app.repository;

import app.inject.ModuleFactory;
import app.util.ServiceLocator;

import kotlin.Lazy;

public final class LazyHolder2 {
    public static final Lazy lazyInstance = ServiceLocator.lazyUnsynchronized(new ModuleFactory(1));
}
