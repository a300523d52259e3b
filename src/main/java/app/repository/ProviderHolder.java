/*
 * Hands out one lazily created value from ConfigSupplier, cast to BookingSyncService on each
 * getProvider call.
 */
package app.repository;

import kotlin.Lazy;
import app.util.ServiceLocator;

public final class ProviderHolder {
    public static final Lazy lazyProvider = ServiceLocator.lazyUnsynchronized(new ConfigSupplier());

    public static final BookingSyncService getProvider() {
        return (BookingSyncService) lazyProvider.getValue();
    }
}
