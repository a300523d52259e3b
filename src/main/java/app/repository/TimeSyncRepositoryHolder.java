/*
 * Static Lazy that defers building the TimeSyncRepository until first access.
 */
package app.repository;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class TimeSyncRepositoryHolder {
    public static final Lazy lazyValue = ServiceLocator.lazyUnsynchronized(new TimeSyncRepositoryFactory());
}
