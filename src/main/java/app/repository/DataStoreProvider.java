/*
 * Exposes a lazily built BookingStore. The Lazy from ServiceLocator.lazy wraps
 * BookingStoreFactory, and getBookingStore casts its value.
 */
package app.repository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class DataStoreProvider {
    public static final Lazy getInstance = ServiceLocator.lazy(new BookingStoreFactory());
    
    public static final BookingStore getBookingStore() {
        return (BookingStore) getInstance.getValue();
    }
}
