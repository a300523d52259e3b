/*
 * Hands out one DriverRepository, built lazily through RepositorySupplier, which reads yet another
 * lazy value from the repository injector.
 */
package app.repository;

import kotlin.Lazy;
import app.util.ServiceLocator;

public final class DriverRepositoryProvider {
    public static final Lazy lazyRepository = ServiceLocator.lazyUnsynchronized(new RepositorySupplier());

    /**
     * The supplier runs on the first call only; later calls cast the kept value.
     */
    public static final DriverRepository getDriverRepository() {
        return (DriverRepository) lazyRepository.getValue();
    }
}
