/*
 * Holds a Lazy whose value ContextFactory(0) builds on first access.
 */
package app.repository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class ContextLazyHolder {
    public static final Lazy contextHolder$delegate = ServiceLocator.lazyUnsynchronized(new ContextFactory(0));
}
