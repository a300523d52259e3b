/*
 * Exposes the location repository from LocationRepositoryProvider through a lazy, fetched at the
 * first getLocationRepository call and cast on every read.
 */
package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class LocationRepositoryHolder {

    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new LocationRepositoryProvider());


    public static final LocationRepository getLocationRepository() {
        return (LocationRepository) lazy.getValue();
    }
}
