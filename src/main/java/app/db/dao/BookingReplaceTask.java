/*
 * Writes one Booking through the DAO's updateAdapter inside a database transaction, as a Callable
 * that returns Kotlin's Unit once the change is committed.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import java.util.concurrent.Callable;

public final class BookingReplaceTask implements Callable {
    public final BookingDaoImpl dao;
    public final Booking booking;

    public BookingReplaceTask(BookingDaoImpl bookingDaoImpl, Booking booking) {
        this.dao = bookingDaoImpl;
        this.booking = booking;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        androidx.room.RoomDatabase roomDatabase = bookingDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // handle returns the number of affected rows, which is dropped here, so a booking that
            // matches no row finishes the same way as one that was changed.
            bookingDaoImpl.updateAdapter.handle(this.booking);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
