/*
 * Keeps one static Lazy that gets its value from LocationSenderProvider through
 * ServiceLocator.lazyUnsynchronized.
 */
package app.repository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class LocationSenderHolder {
    public static final Lazy lazyInstance = ServiceLocator.lazyUnsynchronized(new LocationSenderProvider());
}
