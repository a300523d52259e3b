/*
 * Hands out one lazily created repository, produced by ServiceSupplier and cast to
 * BookingRepository.
 */
package app.repository;

import kotlin.Lazy;
import app.util.ServiceLocator;

public final class BookingRepositoryHolder {
    public static final Lazy bookingRepositoryLazy = ServiceLocator.lazyUnsynchronized(new ServiceSupplier());

    /**
     * The first call runs the supplier; later calls reuse that value.
     */
    public static final BookingRepository getBookingRepository() {
        return (BookingRepository) bookingRepositoryLazy.getValue();
    }
}
